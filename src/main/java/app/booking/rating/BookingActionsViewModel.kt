/*
 * Answers the three action hooks of BaseActionViewModel by dispatching app rating prompt events
 * through navigator. It holds no state, and onNoClick is passed straight to the base class.
 */
package app.booking.rating

import android.app.Application
import analytics.events.AppRatingPromptNoSelectedEvent
import analytics.events.AppRatingPromptTriggerSucceededEvent
import analytics.events.AppRatingPromptYesSelectedEvent
import app.ui.dispatch
import dispatch.DispatcherRunner
import rating.BaseActionViewModel
import resources.ResourceProvider

class BookingActionsViewModel(
    application: Application,
    resources: ResourceProvider,
    onNoClick: suspend () -> Unit,
    private val navigator: DispatcherRunner,
) : BaseActionViewModel(application, resources, onNoClick) {

    /**
     * Each hook sends one event: this one sends the prompt's No choice, openTracking sends the
     * trigger success and openSupport sends the Yes choice.
     */
    override fun openBookingDetails() {
        dispatch(navigator, AppRatingPromptNoSelectedEvent)
    }

    override fun openTracking() {
        dispatch(navigator, AppRatingPromptTriggerSucceededEvent)
    }

    override fun openSupport() {
        dispatch(navigator, AppRatingPromptYesSelectedEvent)
    }
}
