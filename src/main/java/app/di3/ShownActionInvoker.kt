/*
 * Callable that runs the event's onShown callback if one is set.
 */
package app.di3

class ShownActionInvoker(
    val event: DialogEvent,
) : () -> Unit {
    override fun invoke() {
        event.onShown?.invoke()
    }
}
