package app.data.persistence

/**
 * A DataWriter that stores nothing, for an event writer that is switched off.
 */
class NoOpDataWriter<T> : DataWriter<T> {

    override fun write(data: T) {
        // Do nothing.
    }
}
