/*
 * Wraps the view model's time-picker request as a plain callback.
 */
package app.booking.compose

import app.viewmodel2.BaseViewModel

class ShowTimePickerAction(private val receiver: BaseViewModel): () -> Unit {
    override fun invoke() {
        receiver.showTimePicker()
    }
}
