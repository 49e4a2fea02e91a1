/*
 * Defines a writer that accepts possibly null event data and exposes its backing writer.
 */
package app.data.writer

import app.data.persistence.DataWriter

interface EventWriter<T> {
    fun getDataWriter(): DataWriter<T>?
    fun write(data: T?)
}
