package delivery

import address.AddressProvider
import address.BookingAddresses
import app.domain.lookup.BookingLookupResult
import app.result.Result
import errors.ErrorInfo
import pendingbooking.PendingBookingRepository

/** The pickup and destination of the booking being made; a Failure once it is placed or gone. */
class PendingBookingAddressProvider(
    private val pendingBookingRepository: PendingBookingRepository
) : AddressProvider {

    override suspend fun fetchAddresses(): Result<BookingAddresses> {
        val lookup = pendingBookingRepository.getNotPlacedBooking()
        if (lookup !is BookingLookupResult.Pending) return Result.Failure(ErrorInfo("No booking being made"))
        return Result.Success(BookingAddresses(lookup.booking.pickupAddress, lookup.booking.destinationAddress))
    }
}
