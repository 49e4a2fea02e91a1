/*
 * Singleton no-op callback for places that require a Function0.
 */
package booking.presentation

internal object EmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
