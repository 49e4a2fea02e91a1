/*
 * Wraps the flow controller's goToStoreRatingPrompt as a suspend no-argument callback.
 */
package app.callbacks

import navigation.OfferFlowController

class GoToStoreRatingPromptRef(private val receiver: OfferFlowController) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.goToStoreRatingPrompt()
}
