/*
 * Saves the given booking to the view model's unrated booking source when invoked.
 */
package pickup

import app.booking.Booking2 as Booking

internal class OnRateBookingDismissCoroutine(private val viewModel: PickupViewModel, private val rating: Booking) {
    suspend operator fun invoke() {
        viewModel.unratedBookingSource.save(rating)
    }
}
