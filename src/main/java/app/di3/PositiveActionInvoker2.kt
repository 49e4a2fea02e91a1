package app.di3

/**
 * Reads positiveAction on each call; does nothing when it is null.
 */
class PositiveActionInvoker(private val event: DialogEvent) : () -> Unit {
    override fun invoke() {
        event.positiveAction?.let {
            it()
        }
    }
}
