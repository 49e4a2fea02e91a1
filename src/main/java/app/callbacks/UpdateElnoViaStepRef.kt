/*
 * Awaits ElnoViaCoordinator.updateElnoViaStep in the caller's coroutine as a suspend callback.
 */
package app.callbacks

import vc.ElnoViaCoordinator

class UpdateElnoViaStepRef(
  private val receiver: ElnoViaCoordinator
) : suspend () -> Unit {
  override suspend operator fun invoke(): Unit = receiver.updateElnoViaStep()
}
