/*
 * Launches a coupon fetch on the view model, then signals that coupon selection is finished.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.launch
import offer.BookingFormViewModel
import offer.FetchCouponCoroutine

class CouponSelectedRef(
  private val receiver: BookingFormViewModel
) : Function0<Unit> {
  override fun invoke() {
    receiver.viewModelScope.launch(CoroutineDispatchers.main) { FetchCouponCoroutine(receiver)() }
    // This runs without waiting for the launched fetch to complete.
    receiver.onCouponSelectionFinished()
  }
}
