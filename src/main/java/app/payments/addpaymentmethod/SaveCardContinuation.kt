/*
 * Saves the card built from the current form. If validateCard rejects it, nothing else happens.
 * Otherwise loading is shown, screen state moves to 2 and cardInfoFormatter.addPaymentMethod is
 * awaited.
 */
package app.payments.addpaymentmethod

import app.event.Event
import app.result.Result.Failure
import app.result.Result.Success
import app.di3.AddCardLoadingState
import app.di3.EmptyLoadingState
import app.di3.GenericDialogErrorEvent

internal class SaveCardContinuation(private val viewModel: AddPaymentMethodViewModel) {
    suspend fun run() {
        with(viewModel.buildPaymentMethod()) {
            viewModel.takeIf { it.validateCard(this) }?.let {
                // postValue is used because this code runs off the main thread on the IO
                // dispatcher.
                it.loadingState.postValue(Event(AddCardLoadingState))
                it.updateScreenState(2)
                // Success only stores the returned method, whose id RedirectContinuation later
                // reads, and leaves loading and screen state as they are. Failure restores screen
                // state 0.
                when (val result = it.cardInfoFormatter.addPaymentMethod(this)) {
                    is Success -> it.paymentMethod = result.value
                    is Failure -> {
                        it.updateScreenState(0)
                        it.loadingState.postValue(Event(EmptyLoadingState))
                        it.dialogErrorEvent.postValue(Event(GenericDialogErrorEvent()))
                    }
                }
            }
        }
    }
}
