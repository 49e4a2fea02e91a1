package app.booking.compose

/**
 * No-op dismiss action for the initial dialog state.
 */
internal object NoOpCallback : () -> Unit {
    /**
     * Left empty, so dismissing the initial dialog state has no effect.
     */
    override fun invoke() {
    }
}
