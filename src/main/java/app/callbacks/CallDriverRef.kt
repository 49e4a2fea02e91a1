/*
 * Passes the string argument to ElnoViaCoordinator.dialNumber and returns that call's result,
 * typed as EmptyResult.
 */
package app.callbacks

import result.ActionResult as EmptyResult
import vc.ElnoViaCoordinator

class CallDriverRef(
  private val receiver: ElnoViaCoordinator
) : Function1<String, EmptyResult> {
  override fun invoke(p1: String): EmptyResult = receiver.dialNumber(p1)
}
