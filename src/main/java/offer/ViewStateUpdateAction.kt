package offer

import analytics.events.CoverageNativeErrorViewedBookingEvent
import app.ui.dispatch

/** Dispatches the native error viewed analytics event. */
class ViewStateUpdateAction(
    private val viewModel: BookingFormViewModel,
) : () -> Unit {
    override fun invoke() {
        // Only sends analytics and changes no view state.
        viewModel.dispatch(viewModel.analytics, CoverageNativeErrorViewedBookingEvent)
    }
}
