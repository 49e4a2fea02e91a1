/*
 * Exposes HistoryCoordinator.onBackFromHistoryConfirmation, a suspend call per the descriptor, as
 * a one-argument function that takes the caller's continuation explicitly.
 */
package app.booking.navigation2

import app.history.navigation.HistoryCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BackFromHistoryConfirmationRef(f: Any?) : FunctionReferenceImpl(1, f, HistoryCoordinator::class.java, "onBackFromHistoryConfirmation", "onBackFromHistoryConfirmation(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Continuation<*>, Any?> {
    override fun invoke(f: Continuation<*>): Any? {
        // Returns the result at once, or COROUTINE_SUSPENDED if the call suspends; the result then
        // arrives through the passed continuation.
        return (suspend { (this.receiver as HistoryCoordinator).onBackFromHistoryConfirmation() }).startCoroutineUninterceptedOrReturn(f as Continuation<Unit>)
    }
}
