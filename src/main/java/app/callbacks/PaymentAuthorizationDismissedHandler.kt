package app.callbacks

import app.flow.FavouritesNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to onPaymentAuthorizationDismissed on a FavouritesNavigator receiver; p1 is the
 * suspend call's continuation.
 */
internal class PaymentAuthorizationDismissedHandler(receiver: Any?) : FunctionReference(
    1,
    receiver,
    FavouritesNavigator::class.java,
    "onPaymentAuthorizationDismissed",
    "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function1<Continuation<*>?, Any?> {
    override operator fun invoke(p1: Continuation<*>?): Any? {
        return (receiver as FavouritesNavigator).onPaymentAuthorizationDismissed(p1)
    }
}
