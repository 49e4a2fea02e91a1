package app.booking.navigation2

import app.history.navigation.HistoryCoordinator
import app.booking.BookingState
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Not suspend-shaped: the target (the coordinator's calendar insert) returns an ActionResult, handed
 * back typed as Any?, so callers must cast it.
 */
internal class AddToCalendarRef(f: Any?) : FunctionReferenceImpl(1, f, HistoryCoordinator::class.java, "createRideDetailsState", "createRideDetailsState(Lapp/booking/BookingState;)Lresult/ActionResult;", 0), Function1<BookingState, Any?> {
    override fun invoke(f: BookingState): Any? {
        return (this.receiver as HistoryCoordinator).createRideDetailsState(f)
    }
}
