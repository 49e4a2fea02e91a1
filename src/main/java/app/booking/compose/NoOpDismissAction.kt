/*
 * Function0 that does nothing, used for the cancel button before its model arrives.
 */
package app.booking.compose

object NoOpDismissAction : Function0<Unit> {
    override fun invoke() {}
}
