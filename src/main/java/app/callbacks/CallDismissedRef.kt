/*
 * Exposes ElnoViaCoordinator.onCallDismissed as a plain no-argument Unit callback.
 */
package app.callbacks

import vc.ElnoViaCoordinator

class CallDismissedRef(
  private val receiver: ElnoViaCoordinator
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.onCallDismissed()
}
