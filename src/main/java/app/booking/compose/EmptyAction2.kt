/*
 * A callback that does nothing, for slots that need one.
 */
package app.booking.compose

object EmptyAction2 : () -> Unit {
    override fun invoke() {

    }
}
