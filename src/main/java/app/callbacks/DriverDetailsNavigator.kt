package app.callbacks

import vc.ElnoViaCoordinator
import kotlin.jvm.internal.FunctionReference

/**
 * Bound, argument-free reference to goToDriverDetails on a ElnoViaCoordinator receiver.
 */
internal class DriverDetailsNavigator(receiver: Any?) : FunctionReference(
    0,
    receiver,
    ElnoViaCoordinator::class.java,
    "goToDriverDetails",
    "goToDriverDetails()V",
    0
), Function0<Unit> {
    override operator fun invoke() {
        (receiver as ElnoViaCoordinator).goToDriverDetails()
    }
}
