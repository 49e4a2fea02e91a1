package app.callbacks

import vc.ElnoViaCoordinator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to the suspending updateElnoViaStep on a ElnoViaCoordinator.
 */
internal class ElnoViaStepUpdater(private val receiver: Any?) : suspend () -> Unit {
    override suspend operator fun invoke() {
        (receiver as ElnoViaCoordinator).updateElnoViaStep()
    }
}
