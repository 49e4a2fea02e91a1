/*
 * A callback that does nothing, for slots that need one.
 */
package app.booking.compose

object EmptyHandler : () -> Unit {
    override fun invoke() {

    }
}
