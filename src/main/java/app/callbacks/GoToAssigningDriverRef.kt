/*
 * Wraps the coordinator's goToAssigningDriver as a plain, non-suspending no-argument callback.
 */
package app.callbacks

import vc.ElnoViaCoordinator

class GoToAssigningDriverRef(private val receiver: ElnoViaCoordinator) : () -> Unit {
    override operator fun invoke() = receiver.goToAssigningDriver()
}
