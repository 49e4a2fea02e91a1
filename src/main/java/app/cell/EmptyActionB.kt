/*
 * A singleton callback object whose invoke has an empty body.
 */
package app.cell

internal object EmptyActionB : () -> Unit {
    override fun invoke() {}
}
