/*
 * Keeps at most one value in memory: write replaces it, clear drops it, and read fails with an
 * ErrorInfo while nothing is stored.
 */
package app.memory

import app.data.source.DataSource
import result.ActionResult
import app.result.Result
import errors.ErrorInfo

class InMemoryDataSource<T : Any> : DataSource<T> {

    private var cachedValue: T? = null

    override fun write(value: T): ActionResult = run {
        cachedValue = value
        ActionResult.Success
    }

    /**
     * Because T is non-null, a null slot always means empty.
     */
    override fun read(): Result<T> = run {
        cachedValue?.let { Result.Success(it) } ?: run {
            Result.Failure(ErrorInfo("No in memory data found."))
        }
    }

    override fun clear(): ActionResult = run {
        cachedValue = null
        ActionResult.Success
    }
}
