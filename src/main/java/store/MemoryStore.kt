package store

import kotlinx.coroutines.flow.Flow

/**
 * One value kept in memory for as long as the app runs, that screens read and observe.
 */
interface MemoryStore<T> {

    /** The value now; null when nothing is stored. */
    fun get(): T?

    fun set(value: T)

    fun clear()

    /** The value now and each change after it. */
    fun observe(): Flow<T?>
}
