package offer

import app.payment.DomainPaypalPaymentMethod
import result.ActionResult
import analytics.events.GooglePayEnabledFailedEvent
import analytics.events.GooglePayEnabledSelectedEvent
import analytics.events.GooglePayEnabledSucceededEvent
import app.ui.dispatch

/**
 * Handles the accepted native pay dialog: sends analytics, applies the native pay method,
 * selects it and posts it, then reports success; an error result reports failure.
 */
class OnNativePayDialogAcceptedCoroutine(
    private val viewModel: BookingFormViewModel,
) {
    suspend operator fun invoke() {
        // The selected event is sent before the outcome is known, so it fires even on failure.
        viewModel.dispatch(viewModel.analytics, GooglePayEnabledSelectedEvent)
        val result = viewModel.paypalUseCase.select(DomainPaypalPaymentMethod())
        if (result is ActionResult.Success) {
            viewModel.paypalPaymentMethod = DomainPaypalPaymentMethod()
            // Must follow the assignment above so the selection reflects the new method.
            viewModel.selectedPaymentMethod = viewModel.getSelectedPaymentMethod()
            viewModel.selectedPaymentMethodLiveData.postValue(viewModel.selectedPaymentMethod)
            viewModel.refreshViewState()
            viewModel.dispatch(viewModel.analytics, GooglePayEnabledSucceededEvent)
        } else if (result is ActionResult.Failure) {
            viewModel.dispatch(viewModel.analytics, GooglePayEnabledFailedEvent)
        }
    }
}
