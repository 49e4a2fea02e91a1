/*
 * Turns the fragment's booking reload into a no-argument callback, which the sheet content uses as
 * the banner close action.
 */
package com.belronex.booking.presentation.pickupaddress

internal class PickupAddressActionHandler(
    private val fragment: PickupAddressFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.bookingViewModel.loadBooking()
    }
}
