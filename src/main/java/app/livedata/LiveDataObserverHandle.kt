/*
 * Removes its observer from the source LiveData when the Compose effect that created it is
 * disposed, which ends the updates to that state.
 */
package app.livedata

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class LiveDataObserverHandle(
    val source: LiveData<Any?>,
    val observer: Observer<Any?>
) : DisposableEffectResult {
    override fun dispose() {
        source.removeObserver(observer)
    }
}
