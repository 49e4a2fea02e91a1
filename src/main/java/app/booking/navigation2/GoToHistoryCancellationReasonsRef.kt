/*
 * Exposes HistoryCoordinator.goToHistoryConfirmationCancellationReasons, a suspend call per the
 * descriptor, as a function of the caller's continuation so it can be started without a coroutine
 * builder.
 */
package app.booking.navigation2

import app.history.navigation.HistoryCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToHistoryCancellationReasonsRef(f: Any?) : FunctionReferenceImpl(1, f, HistoryCoordinator::class.java, "goToHistoryConfirmationCancellationReasons", "goToHistoryConfirmationCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Continuation<*>, Any?> {
    override fun invoke(f: Continuation<*>): Any? {
        // Starts without a dispatcher hop; returns the result directly or COROUTINE_SUSPENDED,
        // after which completion goes to the passed continuation.
        return (suspend { (this.receiver as HistoryCoordinator).goToHistoryConfirmationCancellationReasons() }).startCoroutineUninterceptedOrReturn(f as Continuation<Unit>)
    }
}
