/*
 * Singleton no-argument function whose invoke does nothing and returns Unit.
 */
package app.address

object UnitAction : () -> Unit {
    override fun invoke() { }
}
