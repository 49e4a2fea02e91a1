/*
 * Exposes the event's optional onCancel as a plain function; a null callback does nothing.
 */
package app.di3

class CancelInvoker2(val event:DialogEvent): () -> Unit {

    override fun invoke() {
        event.onCancel?.invoke()
    }
}
