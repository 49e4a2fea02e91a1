/*
 * Calls ElnoViaCoordinator.goToSetTip when invoked as a plain no-argument callback.
 */
package app.callbacks

import vc.ElnoViaCoordinator

class GoToSetTipRef(
  private val receiver: ElnoViaCoordinator
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.goToSetTip()
}
