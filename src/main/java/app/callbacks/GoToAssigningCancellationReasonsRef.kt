/*
 * Awaits ElnoViaCoordinator.goToAssigningDriverCancellationReasons inside the caller's coroutine
 * through a no-argument suspend function.
 */
package app.callbacks

import vc.ElnoViaCoordinator

class GoToAssigningCancellationReasonsRef(
  private val receiver: ElnoViaCoordinator
) : suspend () -> Unit {
  override suspend operator fun invoke() = receiver.goToAssigningDriverCancellationReasons()
}
