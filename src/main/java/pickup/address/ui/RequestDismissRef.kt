/*
 * Wraps requestDismiss on the given view model as a no-argument function, so it can be passed
 * wherever a () -> Unit callback is expected.
 */
package pickup.address.ui

import com.belronex.booking.presentation.pickupaddress.PickupAddressViewModel

class RequestDismissRef(private val receiver: PickupAddressViewModel) :
    Function0<Unit> {
    override fun invoke() {
        receiver.requestDismiss()
    }
}
