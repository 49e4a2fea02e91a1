/*
 * Event writer that discards every write and returns a no-op data writer.
 */
package app.data.writer

import app.data.persistence.DataWriter
import app.data.persistence.NoOpDataWriter

class NoOpEventWriter<T> : EventWriter<T> {

    override fun getDataWriter(): DataWriter<T> = NoOpDataWriter()

    override fun write(data: T?) {
        // Do nothing.
    }
}
