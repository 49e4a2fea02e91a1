package app.event

/**
 * A one-time event posted through LiveData: its content is handed out once by
 * [getContentIfNotHandled], while [peekContent] and [content] read it without consuming it.
 */
class Event<out T>(val content: T) {
    private var handled = false

    /** Returns the content the first time, then null. */
    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }

    /** Returns the content whether or not it has been handled. */
    fun peekContent(): T = content
}
