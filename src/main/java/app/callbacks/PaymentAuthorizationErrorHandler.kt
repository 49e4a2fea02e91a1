/*
 * Lets the non-suspending onPaymentAuthorizationError of a bound FavouritesNavigator be used where
 * a continuation-taking one-argument callable is expected.
 */
package app.callbacks

import navigation.FavouritesNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

internal class PaymentAuthorizationErrorHandler(receiver: Any?) : AdaptedFunctionReference(
    1,
    receiver,
    FavouritesNavigator::class.java,
    "onPaymentAuthorizationError",
    "onPaymentAuthorizationError()V",
    4
), Function1<Continuation<*>?, Any?> {
    /**
     * p1 is ignored: the target never suspends, so the call finishes synchronously and returns
     * Unit.
     */
    override operator fun invoke(p1: Continuation<*>?) {
        (receiver as FavouritesNavigator).onPaymentAuthorizationError()
    }
}
