package app.booking.compose

/**
 * No-op action handed to the time field.
 */
internal object EmptyAction : () -> Unit {
    /**
     * Left empty, so triggering the time field's action does nothing.
     */
    override fun invoke() {
    }
}
