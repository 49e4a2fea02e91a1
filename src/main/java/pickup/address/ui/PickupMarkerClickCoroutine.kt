/*
 * Dispatches SetPickupSelectedPickupEvent to the view model's navigator; run suspends, so it must
 * be called from a coroutine.
 */
package pickup.address.ui

import com.belronex.booking.presentation.pickupaddress.PickupAddressViewModel
import analytics.events.SetPickupSelectedPickupEvent

class PickupMarkerClickCoroutine(private val viewModel: PickupAddressViewModel) {
    suspend fun run() {
        viewModel.navigator.dispatch(SetPickupSelectedPickupEvent)
    }
}
