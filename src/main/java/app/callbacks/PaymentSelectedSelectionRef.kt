/*
 * Launches OnPaymentSelectedCoroutine for the pairing finalization view model on the main
 * dispatcher.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.launch
import pairing.finalization.OnPaymentSelectedCoroutine
import pairing.finalization.PairingFinalizationViewModelImpl

class PaymentSelectedSelectionRef(
  private val receiver: PairingFinalizationViewModelImpl
) : Function0<Unit> {
  override fun invoke() {
    // invoke returns before run() completes, and clearing the view model cancels the launched
    // work.
    receiver.viewModelScope.launch(CoroutineDispatchers.main) { OnPaymentSelectedCoroutine(receiver).run() }
  }
}
