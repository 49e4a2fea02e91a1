/*
 * Reads the event's positiveAction at invoke time and does nothing if it is null.
 */
package app.di3

class PositiveActionInvoker(val event: DialogEvent) : () -> Unit {
    override fun invoke() {
        event.positiveAction?.invoke()
    }
}
