package source

import app.domain.status.BookingStatusSource
import app.result.Result
import app.text2.ServiceResult
import com.belronex.core.domain.model.booking.DomainBooking
import errors.ErrorInfo
import history.HistoryFilter
import history.HistoryRepository
import lookup.BookingLookupResult

/**
 * The passenger's ride in progress, as the server lists it among the active bookings (the first
 * one, the soonest), with its status, driver and vehicle; once it has left them (cancelled,
 * completed), the same ride read by its id until the ride screens [end]. With a [bookingId] given, that booking.
 */
class ActiveRideSource(private val historyRepository: HistoryRepository) : BookingSource, BookingStatusSource {

    /** The id of the ride the ride screens follow. */
    @Volatile private var rideId: String? = null

    override suspend fun fetch(): BookingLookupResult =
        when (val result = historyRepository.fetchBookings(HistoryFilter.ACTIVE, 0)) {
            is ServiceResult.Success -> result.items.firstOrNull()?.let { rideId = it.id; BookingLookupResult.Found(it) }
                ?: rideId?.let { (historyRepository.fetchBooking(it) as? Result.Success)?.value }?.let { BookingLookupResult.Found(it) }
                ?: BookingLookupResult.NotFound
            is ServiceResult.Failure -> BookingLookupResult.Error
        }

    /** The ride screens were left: the ride followed is forgotten, the next one is found among the active bookings. */
    fun end() {
        rideId = null
    }

    override suspend fun fetch(bookingId: String?): Result<DomainBooking> {
        val booking = if (bookingId != null) {
            when (val result = historyRepository.fetchBooking(bookingId)) {
                is Result.Success -> result.value
                is Result.Failure -> return result
            }
        } else {
            (fetch() as? BookingLookupResult.Found)?.booking
                ?: return Result.Failure(ErrorInfo("No booking in progress"))
        }
        return Result.Success(
            DomainBooking(
                id = booking.id,
                pickupAddress = booking.pickupAddress,
                destinationAddress = booking.destinationAddress,
                status = booking.status,
                driver = booking.driver,
                vehicle = booking.vehicle,
            ).apply { waitingType = booking.waitingType }
        )
    }
}
