/*
 * Wraps the given BaseViewModel's resetTime call as a Function0 callback.
 */
package app.booking.compose

import app.viewmodel2.BaseViewModel

class ResetTimeAction(private val viewModel: BaseViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.resetTime()
    }
}
