/*
 * Wraps the coordinator's goToWaitingConfirmationCancellationReasons as a suspend no-argument
 * callback that forwards each call.
 */
package app.callbacks

import vc.ElnoViaCoordinator

class GoToWaitingConfirmationCancellationReasonsRef(private val receiver: ElnoViaCoordinator) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.goToWaitingConfirmationCancellationReasons()
}
