package app.data.persistence

/**
 * Stores one value; the event writers (app.data.writer) hand it their mapped events.
 */
interface DataWriter<T> {
    fun write(data: T)
}
