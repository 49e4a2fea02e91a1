/*
 * Fetches a payment method for a pairing token, which may be null, through the view model's
 * analyticsTracker. Success leads to a booking request; failure posts a generic error dialog
 * event.
 */
package pairing.finalization

import app.di3.GenericDialogErrorEvent
import app.event.Event
import app.result.Result

class RequestGooglePayPaymentMethodCoroutine(
    private val viewModel: PairingFinalizationViewModelImpl,
    private val pairingToken: String?,
) {

    suspend fun run() {
        when (val paymentResult = viewModel.analyticsTracker.fetchPaymentMethod(pairingToken)) {
            is Result.Success -> {
                val paymentMethod = paymentResult.value
                // The fetched method is stored before requestBooking is called.
                viewModel.paymentMethodUpdater.update(paymentMethod)
                viewModel.requestBooking()
            }
            is Result.Failure -> {
                viewModel.errorEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
