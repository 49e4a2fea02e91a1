/*
 * A no-argument callback that dispatches the Prebook7days dialog viewed event through the view
 * model's loader.
 */
package delivery3

import analytics.events.Prebook7daysDialogViewedDeliveryFormEvent
import app.ui.dispatch

class BookingValidationErrorShownRef
(
    private val viewModel: DeliveryOrderViewModelImpl
) : () -> Unit {

    override operator fun invoke() {
        viewModel.dispatch(viewModel.loader, Prebook7daysDialogViewedDeliveryFormEvent)
    }
}
