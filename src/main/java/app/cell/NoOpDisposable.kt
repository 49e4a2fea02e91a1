/*
 * A DisposableEffectResult whose dispose does nothing, for effects needing no cleanup.
 */
package app.cell

import androidx.compose.runtime.DisposableEffectResult

internal class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
