/*
 * Wraps the given BaseViewModel's showDatePicker call as a Function0 callback.
 */
package app.booking.compose

import app.viewmodel2.BaseViewModel

class ShowDatePickerAction(private val viewModel: BaseViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.showDatePicker()
    }
}
