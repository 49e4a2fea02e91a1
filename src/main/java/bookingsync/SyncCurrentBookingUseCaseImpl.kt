package bookingsync

import app.booking.BookingRepository
import app.result.Result
import currentbookingusecase.FetchCurrentBookingUseCase
import result.ActionResult

/**
 * Keeps the current booking as the booking repository's booking; with no current booking the kept
 * one is forgotten.
 */
class SyncCurrentBookingUseCaseImpl(
    private val bookingRepository: BookingRepository,
    private val fetchCurrentBookingUseCase: FetchCurrentBookingUseCase
) : SyncCurrentBookingUseCase {

    override suspend fun sync(): ActionResult =
        when (val current = fetchCurrentBookingUseCase.fetchCurrentBooking()) {
            is Result.Success -> bookingRepository.save(current.value)
            is Result.Failure -> bookingRepository.clear()
        }
}
