/*
 * Wraps a dialog event as a plain function that runs the event's cancel callback, or does nothing
 * when that callback is null.
 */
package app.di3

class CancelInvoker(private val event: DialogEvent) : () -> Unit {
    override fun invoke() {
        event.onCancel?.let {
            it()
        }
    }
}
