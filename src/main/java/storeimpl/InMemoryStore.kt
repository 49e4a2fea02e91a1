/*
 * Holds the value in a state flow that starts at null, so get, set, clear and observe all share
 * it, and observers receive the current value first.
 */
package storeimpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import store.MemoryStore

class InMemoryStore<T> : MemoryStore<T> {

    private val state = MutableStateFlow<T?>(null)

    override fun get(): T? = state.value

    override fun set(value: T) {
        state.value = value
    }

    override fun clear() {
        state.value = null
    }

    override fun observe(): Flow<T?> = state
}
