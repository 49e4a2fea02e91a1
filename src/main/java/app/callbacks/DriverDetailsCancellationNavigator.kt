package app.callbacks

import vc.ElnoViaCoordinator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to the suspending goToDriverDetailsCancellationReasons on a
 * ElnoViaCoordinator.
 */
internal class DriverDetailsCancellationNavigator(private val receiver: Any?) : suspend () -> Unit {
    override suspend operator fun invoke() {
        (receiver as ElnoViaCoordinator).goToDriverDetailsCancellationReasons()
    }
}
