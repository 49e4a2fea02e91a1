/*
 * On a date selection, clears every offer value in the view model, then refreshes the date, time
 * and booking in that order.
 */
package app.callbacks

import offer.BookingFormViewModel

class OnDateSelectedRef(private val receiver: BookingFormViewModel) : () -> Unit {
    override operator fun invoke() {
        // Only the values are reset to null; the keys are ignored.
        for ((_, v) in receiver.offers.asIterable()) {
            v.value = null
        }
        receiver.refreshDate()
        receiver.refreshTime()
        receiver.refreshBooking()
    }
}
