/*
 * Copies each value that LiveData delivers into a Compose MutableState, so that anything reading
 * the state recomposes.
 */
package app.livedata

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class StateObserver<T>(
    val state: MutableState<Any?>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        state.value = value
    }
}
