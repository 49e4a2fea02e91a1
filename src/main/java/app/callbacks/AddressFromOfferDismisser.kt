package app.callbacks

import app.flow.OfferFlowController
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to the suspending dismissAddressFromOffer; p1 is its continuation, and
 * suspension may be returned.
 */
internal class AddressFromOfferDismisser(receiver: Any?) : FunctionReference(
    1,
    receiver,
    OfferFlowController::class.java,
    "dismissAddressFromOffer",
    "dismissAddressFromOffer(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function1<Continuation<*>?, Any?> {
    override operator fun invoke(p1: Continuation<*>?): Any? {
        return (receiver as OfferFlowController).dismissAddressFromOffer(p1)
    }
}
