package app.domain.rating

import app.data.source.DataSource
import app.result.Result

/** Whether the passenger rated a booking already, by the ids of the bookings rated on this device. */
class HasRatedBookingUseCase(
    private val ratedBookingIdsRepository: DataSource<List<String>>
) {

    suspend operator fun invoke(bookingId: String): Boolean =
        when (val ids = ratedBookingIdsRepository.read()) {
            is Result.Success -> bookingId in ids.value
            is Result.Failure -> false
        }
}
