/*
 * Calls ElnoViaCoordinator.callSupport with no arguments and hands its result back to the caller.
 */
package app.callbacks

import result.ActionResult as EmptyResult
import vc.ElnoViaCoordinator

class CallSupportRef(
  private val receiver: ElnoViaCoordinator
) : Function0<EmptyResult> {
  override fun invoke(): EmptyResult = receiver.callSupport()
}
