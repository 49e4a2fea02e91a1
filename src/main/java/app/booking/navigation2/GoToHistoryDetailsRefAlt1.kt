package app.booking.navigation2

/**
 * Same target and strings as GoToHistoryDetailsRef, so keep the two in step.
 */
internal class GoToHistoryDetailsRefAlt1(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, app.history.navigation.HistoryCoordinator::class.java, "goToHistoryDetails", "goToHistoryDetails(Lcom/belronex/core/domain/model/booking/DomainBooking;)V", 0), kotlin.jvm.functions.Function1<app.booking.model.Booking2, kotlin.Unit> {
    override fun invoke(p0: app.booking.model.Booking2) {
        (receiver as app.history.navigation.HistoryCoordinator).goToHistoryDetails(p0)
    }
}
