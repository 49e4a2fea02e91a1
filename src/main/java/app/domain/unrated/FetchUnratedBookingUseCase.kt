/*
 * Checks the on-device list of rated bookings first, then loads the booking from history. It is
 * wrapped as an UnratedBooking only when its status is COMPLETED.
 */
package app.domain.unrated

import app.domain.bookingmodel.UnratedBooking
import app.domain.rating.HasRatedBookingUseCase
import app.result.Result
import booking.DomainBookingStatus
import errors.ErrorInfo
import history.HistoryRepository

/**
 * The booking [bookingId] from the history when it is a completed ride the passenger has not rated;
 * a Failure otherwise.
 */
class FetchUnratedBookingUseCase(
    private val historyRepository: HistoryRepository,
    private val hasRatedBookingUseCase: HasRatedBookingUseCase,
) {

    suspend operator fun invoke(bookingId: String): Result<UnratedBooking> {
        // A rated booking fails before any history request. A failed read of the rated ids counts
        // as not rated.
        if (hasRatedBookingUseCase(bookingId)) return Result.Failure(ErrorInfo("Booking already rated."))
        return when (val result = historyRepository.fetchBooking(bookingId)) {
            is Result.Success ->
                if (result.value.status == DomainBookingStatus.COMPLETED) {
                    Result.Success(UnratedBooking(result.value))
                } else {
                    // Any status other than COMPLETED is a Failure, even though the booking itself
                    // loaded.
                    Result.Failure(ErrorInfo("Booking is not completed."))
                }
            is Result.Failure -> result
        }
    }
}
