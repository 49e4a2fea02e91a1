/*
 * Reads the current booking from the booking repository and returns its fare. A fare-viewed
 * analytics event is recorded only when a fare is actually found.
 */
package app.domain.fare

import analytics.events.FareViewedEvent
import app.analytics.AnalyticsDataSource
import app.booking.BookingRepository
import app.result.Result
import errors.ErrorInfo
import fare.Fare

/** The fare the current booking carries; tracks that a fare was shown. */
class CurrentBookingFareUseCase(
    private val bookingRepository: BookingRepository,
    private val analyticsDataSource: AnalyticsDataSource,
) : FareUseCase {

    override suspend fun getFare(): Result<Fare> {
        // A failed lookup is passed on unchanged. A booking whose fare is null becomes a Failure
        // instead.
        val fare = when (val booking = bookingRepository.getCurrentBooking()) {
            is Result.Success -> booking.value.fare
            is Result.Failure -> return booking
        } ?: return Result.Failure(ErrorInfo("The current booking has no fare."))
        // This is tracked only after a fare exists, so failures log no view.
        analyticsDataSource.track(FareViewedEvent)
        return Result.Success(fare)
    }
}
