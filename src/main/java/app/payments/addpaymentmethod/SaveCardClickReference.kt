/*
 * Turns a save-card click into a coroutine that runs SaveCardContinuation on the IO dispatcher in
 * viewModelScope. The callback returns at once, and the work is cancelled when the view model is
 * cleared.
 */
package app.payments.addpaymentmethod

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SaveCardClickReference(
    private val receiver: AddPaymentMethodViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) {
            SaveCardContinuation(receiver).run()
        }
    }
}
