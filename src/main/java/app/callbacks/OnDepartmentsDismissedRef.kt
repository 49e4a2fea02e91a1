/*
 * Wraps the flow controller's onDepartmentsDismissed as a plain no-argument callback.
 */
package app.callbacks

import navigation.OfferFlowController

class OnDepartmentsDismissedRef(private val receiver: OfferFlowController) : () -> Unit {
    override operator fun invoke() = receiver.onDepartmentsDismissed()
}
