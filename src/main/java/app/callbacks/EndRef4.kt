/*
 * Wraps the coordinator's endRide as a suspend no-argument callback that forwards each call.
 */
package app.callbacks

import vc.ElnoViaCoordinator

class EndRef4(private val receiver: ElnoViaCoordinator) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.endRide()
}
