/*
 * Named function object that forwards each string to the wrapped callback.
 */
package app.cell

class StringCallback(val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(value)
    }
}
