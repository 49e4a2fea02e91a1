/*
 * Wraps a dialog event as a plain function that runs the event's dismiss callback, or does nothing
 * when that callback is null.
 */
package app.di3

class DismissInvoker(private val event: DialogEvent) : () -> Unit {
    override fun invoke() {
        event.onDismiss?.let {
            it()
        }
    }
}
