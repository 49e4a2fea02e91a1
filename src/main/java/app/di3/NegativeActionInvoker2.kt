package app.di3

/**
 * Reads negativeAction on each call; does nothing when it is null.
 */
class NegativeActionInvoker(private val event: DialogEvent) : () -> Unit {
    override fun invoke() {
        event.negativeAction?.let {
            it()
        }
    }
}
