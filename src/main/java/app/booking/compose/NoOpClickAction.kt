/*
 * Function0 whose invoke does nothing, used as a placeholder click handler.
 */
package app.booking.compose

object NoOpClickAction : Function0<Unit> {
    override fun invoke() {}
}
