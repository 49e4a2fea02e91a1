package app.booking.data

import app.booking.Booking2
import app.booking.BookingRepository
import app.booking.current.CurrentBookingRepository
import app.booking.remote.BookingRemoteDataSource
import app.result.Result
import bookingapi.BookingListDataSource
import bookingserviceapi.BookingServiceDataSource
import errors.ErrorInfo
import result.ActionResult
import tip.DomainTip

/**
 * [BookingRepository] of the app: the current booking is the one [currentBooking] keeps (shared by
 * every repository the component builds); the server is reached through the remote, list and service
 * data sources.
 */
class BookingRepositoryImpl(
    private val remoteDataSource: BookingRemoteDataSource,
    private val listDataSource: BookingListDataSource,
    private val serviceDataSource: BookingServiceDataSource,
    private val currentBooking: CurrentBookingRepository
) : BookingRepository {

    /**
     * The tip set on the current booking. A booking as kept here carries no tip settings, so this
     * is a Failure: without a current booking, the booking's own failure.
     */
    override suspend fun fetchCurrentBooking(forceRefresh: Boolean): Result<DomainTip> =
        when (val booking = currentBooking.getBooking()) {
            is Result.Success -> Result.Failure(ErrorInfo("No tip is set for booking ${booking.value.id}"))
            is Result.Failure -> booking
        }

    override suspend fun getCurrentBooking(): Result<Booking2> = currentBooking.getBooking()

    override suspend fun updateBooking(booking: Booking2): ActionResult = currentBooking.save(booking)

    override suspend fun save(value: Booking2?): ActionResult = currentBooking.save(value)

    override suspend fun clearDetails(): ActionResult = currentBooking.clearDetails()

    override suspend fun clear(): ActionResult = currentBooking.clear()

    override suspend fun getBooking(): Result<Booking2> = currentBooking.getBooking()
}
