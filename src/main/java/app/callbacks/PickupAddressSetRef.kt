/*
 * Starts PickupAddressSetCoroutine in the view model's scope on the main dispatcher and returns at
 * once; clearing the view model cancels that work.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import delivery3.DeliveryOrderViewModelImpl
import delivery3.PickupAddressSetCoroutine
import kotlinx.coroutines.launch

class PickupAddressSetRef(
  private val receiver: DeliveryOrderViewModelImpl
) : Function0<Unit> {
  override fun invoke() {
    receiver.viewModelScope.launch(CoroutineDispatchers.main) { PickupAddressSetCoroutine(receiver)() }
  }
}
