package currentbookingusecase

import app.booking.Booking2
import app.booking.current.CurrentBookingRepository
import app.result.Result

/** Reads the current booking from the repository that keeps it. */
class FetchCurrentBookingUseCaseImpl(
    private val currentBookingRepository: CurrentBookingRepository
) : FetchCurrentBookingUseCase {

    override suspend fun fetchCurrentBooking(): Result<Booking2> =
        currentBookingRepository.getCurrentBooking()
}
