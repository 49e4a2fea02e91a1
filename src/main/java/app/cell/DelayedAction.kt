package app.cell

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAction(private val stage: SoftwareKeyboardController) {
    /**
     * Suspends 200 ms, then shows the keyboard; cancelling the caller during the wait skips the call.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Short pause before acting on the target
        delay(200)
        stage.show()
    }
}
