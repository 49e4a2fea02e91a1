package app.di3

class PositiveActionInvoker(val event: DialogEvent) : () -> Unit {
    override fun invoke() {
        // Reads the getter at call time so subclass overrides apply; a null action does nothing.
        event.getPositiveAction()?.invoke()
    }
}
