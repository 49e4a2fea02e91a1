/*
 * Callable that runs the event's onDismiss callback if one is set.
 */
package app.di3

class DismissActionInvoker(
    val event: DialogEvent,
) : () -> Unit {
    override fun invoke() {
        event.onDismiss?.invoke()
    }
}
