/*
 * Records the Prebook7daysDialogViewedBookingEvent analytics event through the view model's
 * tracker each time this callback is invoked.
 */
package offer

import analytics.events.Prebook7daysDialogViewedBookingEvent
import app.ui.trackEvent

internal class BookingValidationErrorDialogRef(
    private val viewModel: BookingFormViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(viewModel.tracker, Prebook7daysDialogViewedBookingEvent)
    }
}
