/*
 * A singleton no-op callback; invoking it does nothing and returns Unit.
 */
package app.cell

internal object EmptyActionA : () -> Unit {
    override fun invoke() {}
}
