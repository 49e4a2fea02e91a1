/*
 * Handles custom-field submission by saving the fields on the view model, then calling
 * onDepartmentSubmitted.
 */
package app.callbacks

import offer.BookingFormViewModel

class OnCustomFieldsSubmittedRef(private val receiver: BookingFormViewModel) : () -> Unit {
    override operator fun invoke() {
        receiver.saveCustomFields()
        receiver.onDepartmentSubmitted()
    }
}
