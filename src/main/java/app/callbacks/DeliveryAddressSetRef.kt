/*
 * Starts DeliveryAddressSetCoroutine in the view model's scope on the main dispatcher and returns
 * at once; clearing the view model cancels that work.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import delivery3.DeliveryAddressSetCoroutine
import delivery3.DeliveryOrderViewModelImpl
import kotlinx.coroutines.launch

class DeliveryAddressSetRef(
  private val receiver: DeliveryOrderViewModelImpl
) : Function0<Unit> {
  override fun invoke() {
    receiver.viewModelScope.launch(CoroutineDispatchers.main) { DeliveryAddressSetCoroutine(receiver)() }
  }
}
