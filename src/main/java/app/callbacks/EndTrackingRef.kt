package app.callbacks

import vc.ElnoViaCoordinator

class EndTrackingRef(
  private val receiver: ElnoViaCoordinator
) : suspend () -> Unit {
  /**
   * Runs receiver.endRide() in the caller's coroutine and completes when end returns.
   */
  override suspend operator fun invoke() = receiver.endRide()
}
