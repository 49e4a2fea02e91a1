package app.domain.fare

import analytics.events.FareViewedEvent
import app.analytics.AnalyticsDataSource
import app.booking.BookingRepository
import app.core.store.ValueRepository
import app.data.rating.model.PendingRating
import app.result.Result
import errors.ErrorInfo
import fare.Fare

/**
 * The fare of the current booking: the one [fareRepository] keeps for it, else the one the booking
 * itself carries. Tracks that a fare was shown.
 */
class FareUseCaseImpl(
    private val fareRepository: ValueRepository<Fare>,
    private val etaDataSource: ValueRepository<PendingRating>,
    private val bookingRepository: BookingRepository,
    private val analytics: AnalyticsDataSource,
) : FareUseCase {

    override suspend fun getFare(): Result<Fare> {
        val fare = fareRepository.get() ?: when (val booking = bookingRepository.getCurrentBooking()) {
            is Result.Success -> booking.value.fare
            is Result.Failure -> null
        } ?: return Result.Failure(ErrorInfo("No fare for the current booking."))
        analytics.track(FareViewedEvent)
        return Result.Success(fare)
    }
}
