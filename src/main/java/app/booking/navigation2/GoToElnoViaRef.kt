/*
 * Bound reference to the suspend HistoryCoordinator.goToElnoVia, callable as a two-argument
 * function of a booking and a continuation; the FunctionReferenceImpl base records the target's
 * name and signature.
 */
package app.booking.navigation2

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class GoToElnoViaRef(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(2, receiver, app.history.navigation.HistoryCoordinator::class.java, "goToElnoVia", "goToElnoVia(Lcom/belronex/core/domain/model/booking/DomainBooking;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), kotlin.jvm.functions.Function2<app.booking.Booking2, kotlin.coroutines.Continuation<in kotlin.Unit>, Any?> {
    override fun invoke(p0: app.booking.Booking2, p1: kotlin.coroutines.Continuation<in kotlin.Unit>): Any? {
        // Starts the call directly on the caller's continuation p1, so the result is the call's
        // value or COROUTINE_SUSPENDED.
        return (suspend { (receiver as app.history.navigation.HistoryCoordinator).goToElnoVia(p0) }).startCoroutineUninterceptedOrReturn(p1)
    }
}
