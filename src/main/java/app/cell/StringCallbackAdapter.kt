/*
 * Wraps a string callback and forwards each value it is invoked with, unchanged.
 */
package app.cell

class StringCallbackAdapter(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(value)
    }
}
