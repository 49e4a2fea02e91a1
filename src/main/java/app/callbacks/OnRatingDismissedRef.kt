/*
 * Wraps the flow controller's onRatingDismissed as a suspend no-argument callback.
 */
package app.callbacks

import navigation.OfferFlowController

class OnRatingDismissedRef(private val receiver: OfferFlowController) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.onRatingDismissed()
}
