/*
 * Turns LiveData into Compose state. The returned State starts at an initial value, which for
 * observeAsState is the LiveData's current value, and then follows each emission the lifecycle
 * owner lets through.
 */
package app.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

@Composable
fun LiveData<Any?>.observeAsState(): State<Any?> = observeAsStateWithInitial(value)

@Composable
fun LiveData<Any?>.observeAsStateWithInitial(
    initial: Any?
): State<Any?> {
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // remember keeps one state object across recompositions, so the observer writes into the same
    // instance that the callers read.
    val state: MutableState<Any?> = remember {
        mutableStateOf(initial)
    }
    // Keyed on the LiveData and the owner, so a change to either disposes the old
    // LiveDataObserverHandle, removing its observer, before a new observer is added.
    DisposableEffect(this, lifecycleOwner) {
        val observer = StateObserver<Any?>(state)
        this@observeAsStateWithInitial.observe(lifecycleOwner, observer)
        LiveDataObserverHandle(this@observeAsStateWithInitial, observer)
    }
    return state
}
