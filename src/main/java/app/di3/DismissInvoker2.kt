/*
 * Exposes the event's optional onDismiss as a plain function; a null callback does nothing.
 */
package app.di3

class DismissInvoker2(val event:DialogEvent): () -> Unit {

    override fun invoke() {
        event.onDismiss?.invoke()
    }
}
