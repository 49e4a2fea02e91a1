/*
 * Reads the not-placed booking from the pending booking repository and returns its pickup date as
 * a Success, or a Failure when the lookup is not Pending.
 */
package delivery

import app.domain.lookup.BookingLookupResult
import app.result.Result
import errors.ErrorInfo
import org.threeten.bp.ZonedDateTime
import pendingbooking.PendingBookingRepository
import schedule.ScheduledDateProvider

/** The pickup date the booking being made is scheduled for (null: now). */
class PendingBookingScheduledDateProvider(
    private val pendingBookingRepository: PendingBookingRepository
) : ScheduledDateProvider {

    override suspend fun fetchScheduledDate(): Result<ZonedDateTime?> {
        val lookup = pendingBookingRepository.getNotPlacedBooking()
        if (lookup !is BookingLookupResult.Pending) return Result.Failure(ErrorInfo("No booking being made"))
        // A Success holding null is a valid answer here, unlike the Failure above.
        return Result.Success(lookup.booking.pickupDate)
    }
}
