/*
 * Writes events asynchronously: each write is submitted to the executor, where the mapper
 * transforms the data and the data writer stores the result.
 */
package app.data.writer

import app.data.persistence.DataWriter
import app.transform.Transformer
import java.util.concurrent.ExecutorService

class ExecutorEventWriter<T>(
    private val executorService: ExecutorService,
    private val dataWriter: DataWriter<T>,
    private val eventMapper: Transformer<T?>
) : EventWriter<T> {

    override fun getDataWriter(): DataWriter<T> = dataWriter

    override fun write(data: T?) {
        executorService.submit(Runnable {
            // A null transform result drops the event.
            eventMapper.transform(data)?.let {
                dataWriter.write(it)
            }
        })
    }
}
