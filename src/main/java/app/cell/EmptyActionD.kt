/*
 * A singleton callback object whose invoke does nothing when called.
 */
package app.cell

internal object EmptyActionD : () -> Unit {
    override fun invoke() {}
}
