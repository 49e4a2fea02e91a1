package app.data.source

import app.result.Result
import result.ActionResult

/** Keeps one value of type [T] (see app.memory.InMemoryDataSource). */
interface DataSource<T> {

    /** Keeps [value] in place of the one kept before. */
    fun write(value: T): ActionResult

    /** The kept value; a Failure when none is kept. */
    fun read(): Result<T>

    /** Forgets the kept value. */
    fun clear(): ActionResult
}
