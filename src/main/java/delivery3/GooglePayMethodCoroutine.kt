/*
 * Turns Google Pay payment data into a payment method through the repository; on success it
 * validates that method and then requests the delivery, and on failure it posts a generic error
 * dialog event. It matches on the app.result Result type, not result.Result.
 */
package delivery3

import app.di3.GenericDialogErrorEvent
import com.belronex.core.data.model.payment.DomainPaymentMethod
import app.event.Event
import app.result.Result as DataResult

class GooglePayMethodCoroutine
(
    private val viewModel: DeliveryOrderViewModelImpl,
    private val paymentData: String
) {

    suspend operator fun invoke() {
        when (val result = viewModel.googlePayRepository.getPaymentMethod(paymentData)) {
            is DataResult.Success<*> -> {
                viewModel.paymentMethodValidator.validate(
                    result.value as DomainPaymentMethod
                )
                viewModel.requestDelivery()
            }
            is DataResult.Failure -> {
                viewModel.dialogEvents.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
