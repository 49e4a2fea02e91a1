/*
 * Wraps the coordinator's onSetTipDismissed as a plain no-argument callback.
 */
package app.callbacks

import vc.ElnoViaCoordinator

class OnSetTipDismissedRef(private val receiver: ElnoViaCoordinator) : () -> Unit {
    override operator fun invoke() = receiver.onSetTipDismissed()
}
