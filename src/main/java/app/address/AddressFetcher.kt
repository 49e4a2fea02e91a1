package app.address

import app.booking.BookingRepository
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

/** Where the kept current booking starts and ends (a paired ride's offer shows its destination). */
class AddressFetcher(private val bookingRepository: BookingRepository) {

    /** The current booking's pickup and drop-off; a Failure when no booking is kept. */
    suspend fun fetch(): Result<BookingAddresses> = when (val booking = bookingRepository.getCurrentBooking()) {
        is Result.Success -> Result.Success(BookingAddresses(booking.value.pickupAddress, booking.value.destinationAddress))
        is Result.Failure -> booking
    }
}

/** A booking's two addresses; either may still be unset. */
data class BookingAddresses(val pickup: DomainAddress?, val dropOff: DomainAddress?)
