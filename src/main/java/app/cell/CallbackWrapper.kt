/*
 * Wraps a no-argument callback in its own class; invoking the wrapper simply forwards the call to
 * it.
 */
package app.cell

private class CallbackWrapper(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback.invoke()
}
