package app.booking.navigation2

/**
 * Arity 1 matches the single booking argument. Name and signature strings must match the target
 * method.
 */
internal class GoToHistoryDetailsRef(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, app.history.navigation.HistoryCoordinator::class.java, "goToHistoryDetails", "goToHistoryDetails(Lcom/belronex/core/domain/model/booking/DomainBooking;)V", 0), kotlin.jvm.functions.Function1<app.booking.model.Booking2, kotlin.Unit> {
    override fun invoke(p0: app.booking.model.Booking2) {
        (receiver as app.history.navigation.HistoryCoordinator).goToHistoryDetails(p0)
    }
}
