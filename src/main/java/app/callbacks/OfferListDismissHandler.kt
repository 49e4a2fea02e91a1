/*
 * Zero-argument callback bound to an OfferFlowController that forwards to its
 * onOfferListDismissed.
 */
package app.callbacks

import navigation.OfferFlowController
import kotlin.jvm.internal.FunctionReference

internal class OfferListDismissHandler(receiver: Any?) : FunctionReference(
    0,
    receiver,
    OfferFlowController::class.java,
    "onOfferListDismissed",
    "onOfferListDismissed()V",
    0
), Function0<Any?> {
    /**
     * Returns Unit despite the Any? type; a receiver of any other type throws ClassCastException.
     */
    override operator fun invoke() {
        (receiver as OfferFlowController).onOfferListDismissed()
    }
}
