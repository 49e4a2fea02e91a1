/*
 * Callable bound to a FavouritesNavigator that starts its suspending
 * onPaymentAuthorizationDismissed on a continuation passed as the sole argument.
 */
package app.callbacks

import navigation.FavouritesNavigator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReference

internal class PaymentAuthorizationDismissedHandler(receiver: Any?) : FunctionReference(
    1,
    receiver,
    FavouritesNavigator::class.java,
    "onPaymentAuthorizationDismissed",
    "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function1<Continuation<*>?, Any?> {
    override operator fun invoke(p1: Continuation<*>?): Any? {
        // Starts without interception; if the target suspends, the marker COROUTINE_SUSPENDED
        // comes back and p1 receives the result later.
        return (receiver as FavouritesNavigator)::onPaymentAuthorizationDismissed.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
    }
}
