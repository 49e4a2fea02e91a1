package destination

import app.booking.Booking2
import app.booking.BookingRepository
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

/**
 * Stores the destination on the kept current booking (BookingRepository), where the paired
 * ride's offer reads its addresses; without a kept booking, one holding only the destination is
 * kept.
 */
class DestinationRepositoryImpl(private val bookingRepository: BookingRepository) : DestinationRepository {

    override suspend fun saveDestination(address: DomainAddress?) {
        val current = (bookingRepository.getBooking() as? Result.Success)?.value
        val booking = current?.copy() ?: Booking2()
        booking.destinationAddress = address
        bookingRepository.save(booking)
    }
}
