/*
 * A no-argument callback that dispatches the booking validation error viewed event through the
 * view model's loader.
 */
package delivery3

import analytics.events.BookingValidationErrorViewedDeliveryFormEvent
import app.ui.dispatch

class BookingValidationErrorAction
(
    private val viewModel: DeliveryOrderViewModelImpl
) : () -> Unit {

    override operator fun invoke() {
        viewModel.dispatch(viewModel.loader, BookingValidationErrorViewedDeliveryFormEvent)
    }
}
