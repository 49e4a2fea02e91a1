/*
 * Click callback for the pairing chip. It launches OnPairingChipSelectedCoroutine in the view
 * model's scope on the default dispatcher and returns at once.
 */
package pickup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PairingChipSelectedAction(
  private val receiver: PickupViewModel,
) : () -> Unit {
  override fun invoke() {
    receiver.viewModelScope.launch(Dispatchers.Default) {
      OnPairingChipSelectedCoroutine(receiver)()
    }
  }
}
