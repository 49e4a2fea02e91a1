/*
 * Finishes adding a card after a redirect. The request code, intent and pending payment method id
 * go to addressRepository.handleResult. Success verifies the method, dispatches a success event,
 * clears loading and calls onSuccess. Failure resets screen state to 0, dispatches a failure
 * event, clears loading and posts a generic error dialog.
 */
package app.payments.addpaymentmethod

import android.content.Intent
import app.ui.dispatch
import app.event.Event
import analytics.events.AddPaymentMethodFailedEvent
import analytics.events.AddPaymentMethodSucceededEvent
import result.ActionResult
import app.di3.EmptyLoadingState
import app.di3.GenericDialogErrorEvent

internal class RedirectContinuation(
    private val viewModel: AddPaymentMethodViewModel,
    private val requestCode: Int,
    private val intent: Intent?
) {
    suspend fun run() {
        // Any result other than Success or Failure leaves all state untouched.
        when (viewModel.addressRepository.handleResult(viewModel.paymentMethod?.id, requestCode, intent)) {
            is ActionResult.Success -> {
                viewModel.verifyAddedPaymentMethod(viewModel.paymentMethod?.id)
                viewModel.networkStatus.dispatch(AddPaymentMethodSucceededEvent)
                viewModel.loadingState.postValue(Event(EmptyLoadingState))
                viewModel.onSuccess()
            }
            is ActionResult.Failure -> {
                viewModel.updateScreenState(0)
                viewModel.networkStatus.dispatch(AddPaymentMethodFailedEvent)
                viewModel.loadingState.postValue(Event(EmptyLoadingState))
                viewModel.dialogErrorEvent.postValue(Event(GenericDialogErrorEvent()))
            }
            else -> Unit
        }
    }
}
