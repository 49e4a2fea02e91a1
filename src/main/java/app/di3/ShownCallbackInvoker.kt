/*
 * Wraps a dialog event as a function that runs the event's onShownCallback and does nothing when
 * it is null.
 */
package app.di3

class ShownCallbackInvoker(private val event: DialogEvent) : () -> Unit {
    override fun invoke() {
        event.onShownCallback?.let {
            it()
        }
    }
}
