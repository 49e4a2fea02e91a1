/*
 * Binds a value to a callback, so invoking it passes that value.
 */
package app.cell

class StringClickAction(
    private val onSelected: (String) -> Unit,
    private val value: String
) : () -> Unit {
    override fun invoke() {
        onSelected(value)
    }
}
