/*
 * Callback that hands a Booking2 to HistoryCoordinator.goToHistoryDetails, casting the stored
 * receiver each time.
 */
package app.booking.navigation2

internal class GoToHistoryDetailsRefAlt1(private val receiver: Any?) : kotlin.jvm.functions.Function1<app.booking.Booking2, kotlin.Unit> {
    override fun invoke(p0: app.booking.Booking2) {
        (receiver as app.history.navigation.HistoryCoordinator).goToHistoryDetails(p0)
    }
}
