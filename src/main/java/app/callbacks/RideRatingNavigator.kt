package app.callbacks

import vc.ElnoViaCoordinator
import kotlin.jvm.internal.FunctionReference

/**
 * Bound, argument-free reference to goToRideRating on a ElnoViaCoordinator receiver.
 */
internal class RideRatingNavigator(receiver: Any?) : FunctionReference(
    0,
    receiver,
    ElnoViaCoordinator::class.java,
    "goToRideRating",
    "goToRideRating()V",
    0
), Function0<Unit> {
    override operator fun invoke() {
        (receiver as ElnoViaCoordinator).goToRideRating()
    }
}
