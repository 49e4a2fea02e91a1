/*
 * Wraps the view model's onDepartmentSubmitted as a plain no-argument callback.
 */
package app.callbacks

import offer.BookingFormViewModel

class OnDepartmentSubmittedRef(private val receiver: BookingFormViewModel) : () -> Unit {
    override operator fun invoke() = receiver.onDepartmentSubmitted()
}
