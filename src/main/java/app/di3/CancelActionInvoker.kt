/*
 * Callable that runs the event's onCancel callback if one is set.
 */
package app.di3

class CancelActionInvoker(
    val event: DialogEvent,
) : () -> Unit {
    override fun invoke() {
        event.onCancel?.invoke()
    }
}
