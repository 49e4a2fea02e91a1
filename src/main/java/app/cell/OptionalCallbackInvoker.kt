/*
 * Calls an IconModel's onClick if it is set; a null onClick turns the call into a no-op.
 */
package app.cell

import icon.IconModel

private class OptionalCallbackInvoker(private val holder: IconModel) : () -> Unit {
    override fun invoke() { holder.onClick?.invoke() }
}
