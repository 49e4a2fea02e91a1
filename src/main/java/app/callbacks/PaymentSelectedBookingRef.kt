/*
 * Starts PaymentSelectedCoroutine for the delivery order view model in its scope on the main
 * dispatcher and returns without waiting; clearing the view model cancels it.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import delivery3.DeliveryOrderViewModelImpl
import delivery3.PaymentSelectedCoroutine
import kotlinx.coroutines.launch

class PaymentSelectedBookingRef(
  private val receiver: DeliveryOrderViewModelImpl
) : Function0<Unit> {
  override fun invoke() {
    receiver.viewModelScope.launch(CoroutineDispatchers.main) { PaymentSelectedCoroutine(receiver)() }
  }
}
