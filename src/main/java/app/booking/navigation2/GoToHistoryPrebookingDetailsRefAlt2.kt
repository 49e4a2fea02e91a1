/*
 * Function1 over a Booking2 that opens prebooking history details through the receiver, cast to
 * HistoryCoordinator.
 */
package app.booking.navigation2

internal class GoToHistoryPrebookingDetailsRefAlt2(private val receiver: Any?) : kotlin.jvm.functions.Function1<app.booking.Booking2, kotlin.Unit> {
    override fun invoke(p0: app.booking.Booking2) {
        (receiver as app.history.navigation.HistoryCoordinator).goToHistoryPrebookingDetails(p0)
    }
}
