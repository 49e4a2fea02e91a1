/*
 * Wraps the coordinator's goToStore as a suspend no-argument callback that forwards each call.
 */
package app.callbacks

import vc.ElnoViaCoordinator

class GoToStoreRef(private val receiver: ElnoViaCoordinator) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.goToStore()
}
