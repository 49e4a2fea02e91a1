/*
 * Wraps the view model's onNotesSubmitted as a plain no-argument callback.
 */
package app.callbacks

import offer.BookingFormViewModel

class OnNotesSubmittedRef(private val receiver: BookingFormViewModel) : () -> Unit {
    override operator fun invoke() = receiver.onNotesSubmitted()
}
