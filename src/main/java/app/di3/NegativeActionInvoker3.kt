package app.di3

/**
 * Wraps negativeAction so it can be passed as a plain () -> Unit. A null action is a no-op.
 */
class NegativeActionInvoker3(val event:DialogEvent): () -> Unit {

    override fun invoke() {
        event.negativeAction?.invoke()
    }
}
