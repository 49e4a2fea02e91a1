/*
 * Holds one nullable value in a volatile field, so a value set on one thread is seen by get on any
 * other.
 */
package app.data.memory

import app.core.store.ValueRepository

/** [ValueRepository] kept in process memory. */
class InMemoryValueRepository<T> : ValueRepository<T> {

    @Volatile
    private var value: T? = null

    override fun get(): T? = value

    override fun set(value: T?) {
        this.value = value
    }
}
