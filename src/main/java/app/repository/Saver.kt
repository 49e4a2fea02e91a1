/*
 * Contract for suspending saves, where implementations must accept a null item.
 */
package app.repository

interface Saver<T> {

    suspend fun save(item: T?)
}
