/*
 * Wraps the coordinator's goToWaitingConfirmation as a plain, non-suspending no-argument callback.
 */
package app.callbacks

import vc.ElnoViaCoordinator

class GoToWaitingConfirmationRef(private val receiver: ElnoViaCoordinator) : () -> Unit {
    override operator fun invoke() = receiver.goToWaitingConfirmation()
}
