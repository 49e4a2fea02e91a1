/*
 * Turns a payment token into a stored payment method. It fetches the method for the token, saves
 * it, then has the view model reload the selected method and redraw. If the fetch fails, it saves
 * nothing and shows the generic error dialog instead.
 */
package offer

import app.event.Event
import app.di3.GenericDialogErrorEvent
import app.result.Result

internal class GooglePayIntentContinuation(
        private val viewModel: BookingFormViewModel,
        private val token: String,
) : (suspend () -> Unit) {
    override suspend fun invoke() {
        when (val fetchResult = viewModel.paymentMethodFetcher.fetch(token)) {
            is Result.Success -> {
                viewModel.paymentMethodSaver.save(fetchResult.value)
                viewModel.onPaymentMethodSaved()
            }
            is Result.Failure -> {
                viewModel.genericErrorEvents.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
