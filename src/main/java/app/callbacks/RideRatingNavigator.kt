package app.callbacks

import vc.ElnoViaCoordinator
import kotlin.jvm.internal.FunctionReference

/**
 * Bound, argument-free reference to goToRideRating on a ElnoViaCoordinator receiver.
 */
internal class RideRatingNavigator(private val receiver: Any?) : Function0<Unit> {
    override operator fun invoke() {
        (receiver as ElnoViaCoordinator).goToRideRating()
    }
}
