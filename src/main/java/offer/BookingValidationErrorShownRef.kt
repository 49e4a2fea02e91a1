/*
 * Each call records Prebook7daysDialogViewedBookingEvent through the view model's tracker; it does
 * nothing else to the screen.
 */
package offer

import analytics.events.Prebook7daysDialogViewedBookingEvent
import app.ui.trackEvent

internal class BookingValidationErrorShownRef(
    private val viewModel: BookingFormViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(viewModel.tracker, Prebook7daysDialogViewedBookingEvent)
    }
}
