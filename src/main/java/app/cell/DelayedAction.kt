package app.cell

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAction(private val stage: i1.i0_2) {
    /**
     * Suspends 200 ms, then calls a(); cancelling the caller during the wait skips the call.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Short pause before acting on the target
        delay(200)
        stage.a()
    }
}
