package app.di3

/**
 * Wraps the negative action (onNeutralAction) so it can be passed as a plain () -> Unit. A null action is a no-op.
 */
class NegativeActionInvoker3(val event:DialogEvent): () -> Unit {

    override fun invoke() {
        event.onNeutralAction?.invoke()
    }
}
