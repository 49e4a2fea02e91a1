package app.callbacks

import vc.ElnoViaCoordinator

/**
 * Lets updateElnoViaStep be passed as a suspend no-argument callback.
 */
class UpdateElnoViaStepRef2(private val receiver: ElnoViaCoordinator) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.updateElnoViaStep()
}
