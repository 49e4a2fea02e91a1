/*
 * A callable wrapper that, when invoked, runs the wrapped event's onShown callback if one is set.
 */
package app.di3

class DismissActionWrapper(private val dialogState: DialogEvent) : () -> Unit {

    override fun invoke() {
        dialogState.onShown?.invoke()
    }
}
