/*
 * Wraps a bound OfferFlowController as a one-argument callable that runs its suspending
 * dismissAddressFromOffer on a continuation the caller passes in.
 */
package app.callbacks

import navigation.OfferFlowController
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReference

internal class AddressFromOfferDismisser(receiver: Any?) : FunctionReference(
    1,
    receiver,
    OfferFlowController::class.java,
    "dismissAddressFromOffer",
    "dismissAddressFromOffer(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function1<Continuation<*>?, Any?> {
    override operator fun invoke(p1: Continuation<*>?): Any? {
        // Returns COROUTINE_SUSPENDED if the call suspends, otherwise its result; the receiver
        // must be an OfferFlowController and p1 non-null, or the casts throw.
        return (receiver as OfferFlowController)::dismissAddressFromOffer.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
    }
}
