/*
 * A singleton no-op callback; calling it has no effect at all.
 */
package app.cell

internal object EmptyActionC : () -> Unit {
    override fun invoke() {}
}
