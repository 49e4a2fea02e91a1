/*
 * A shared no-argument callback that does nothing, for places that require one.
 */
package app.booking.compose

object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
