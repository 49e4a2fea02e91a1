/*
 * Callable that forwards each invocation to the receiver's requestDismiss.
 */
package app.di3

import app.ui.ViewModelBase

class RequestDismissFunction(
    private val receiver: ViewModelBase
) : () -> Unit {
    override fun invoke() {
        receiver.requestDismiss()
    }
}
