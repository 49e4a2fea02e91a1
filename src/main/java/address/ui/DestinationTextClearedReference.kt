/*
 * Clears whichever address is focused when the destination field's clear action fires.
 */
package address.ui

class DestinationTextClearedReference(
    private val receiver: AddressViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.clearFocusedAddress()
    }
}
