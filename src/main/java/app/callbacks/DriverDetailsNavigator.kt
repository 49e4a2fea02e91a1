package app.callbacks

import vc.ElnoViaCoordinator
import kotlin.jvm.internal.FunctionReference

/**
 * Bound, argument-free reference to goToDriverDetails on a ElnoViaCoordinator receiver.
 */
internal class DriverDetailsNavigator(private val receiver: Any?) : Function0<Unit> {
    override operator fun invoke() {
        (receiver as ElnoViaCoordinator).goToDriverDetails()
    }
}
