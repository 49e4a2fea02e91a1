/*
 * Forwards each text value to the event's optional onTextChanged; if that is null, the text is
 * dropped.
 */
package app.di3

class StringCallbackInvoker(val event: DialogEvent): (String) -> Unit {

    override fun invoke(text: String) {
        event.onTextChanged?.invoke(text)
    }
}
