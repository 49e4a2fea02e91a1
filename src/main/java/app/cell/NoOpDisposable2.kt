/*
 * Disposable effect result with an empty dispose, so disposing it has no effect.
 */
package app.cell

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable2 : DisposableEffectResult {
    override fun dispose() {
    }
}
