package app.callbacks

import vc.ElnoViaCoordinator

class EndRef(
  private val receiver: ElnoViaCoordinator
) : suspend () -> Unit {
  /**
   * Awaits receiver.endRide() within the caller's coroutine, and nothing is launched here.
   */
  override suspend operator fun invoke(): Unit = receiver.endRide()
}
