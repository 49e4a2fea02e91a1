/*
 * Prices the booking being made. It reads the not-placed booking from the pending booking
 * repository and checks that the lookup is Pending and that the booking has a pickup. It then
 * passes the booking's addresses and pickup date to the fare repository and returns that result
 * unchanged.
 */
package delivery

import app.domain.lookup.BookingLookupResult
import app.result.Result
import com.belronex.core.data.model.fare.FetchFareRequestBody
import errors.ErrorInfo
import fare.Fare
import fare.FareProvider
import faredata.FareRepository
import org.threeten.bp.format.DateTimeFormatter
import pendingbooking.PendingBookingRepository

/**
 * The server's fare for the booking being made, from its pickup to its destination at its pickup
 * date; a Failure without a pickup.
 */
class PendingBookingFareProvider(
    private val pendingBookingRepository: PendingBookingRepository,
    private val fareRepository: FareRepository
) : FareProvider {

    override suspend fun fetchFare(): Result<Fare> {
        val lookup = pendingBookingRepository.getNotPlacedBooking()
        // Any lookup other than Pending ends here, before the fare repository is called.
        if (lookup !is BookingLookupResult.Pending) return Result.Failure(ErrorInfo("No booking being made"))
        val booking = lookup.booking
        val pickup = booking.pickupAddress ?: return Result.Failure(ErrorInfo("No pickup to price from"))
        // A null pickup date gives a null pickupTime, and the destination is passed as it stands,
        // null included.
        return fareRepository.fetchFare(
            FetchFareRequestBody(
                pickup = pickup,
                destination = booking.destinationAddress,
                pickupTime = booking.pickupDate?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            )
        )
    }
}
