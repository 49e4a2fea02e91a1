/*
 * Callable that runs the event's onNeutralAction callback if one is set.
 */
package app.di3

class NegativeActionInvoker(
    val event: DialogEvent,
) : () -> Unit {
    override fun invoke() {
        event.onNeutralAction?.invoke()
    }
}
