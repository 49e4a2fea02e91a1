/*
 * Holds a receiver and, when invoked, runs HistoryCoordinator.goToElnoVia for the given booking
 * inside the caller's coroutine instead of launching a new one.
 */
package app.booking.navigation2

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Same suspend target as GoToElnoViaRef, with arity 2 for the booking plus the continuation.
 */
internal class GoToElnoViaRefAlt2(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(2, receiver, app.history.navigation.HistoryCoordinator::class.java, "goToElnoVia", "goToElnoVia(Lcom/belronex/core/domain/model/booking/DomainBooking;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), kotlin.jvm.functions.Function2<app.booking.Booking2, kotlin.coroutines.Continuation<in kotlin.Unit>, Any?> {
    override fun invoke(p0: app.booking.Booking2, p1: kotlin.coroutines.Continuation<in kotlin.Unit>): Any? {
        // The receiver cast happens on each call and can throw ClassCastException; suspension is
        // signalled by returning COROUTINE_SUSPENDED, and resumption then goes to p1.
        return (suspend { (receiver as app.history.navigation.HistoryCoordinator).goToElnoVia(p0) }).startCoroutineUninterceptedOrReturn(p1)
    }
}
