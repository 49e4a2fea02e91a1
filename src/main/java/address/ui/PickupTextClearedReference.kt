/*
 * Clears the focused address when the pickup field's clear action fires.
 */
package address.ui

class PickupTextClearedReference(
    private val receiver: AddressViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.clearFocusedAddress()
    }
}
