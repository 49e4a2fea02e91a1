package app.booking.data

import app.booking.Booking2
import app.booking.BookingRepository
import app.booking.current.CurrentBookingRepository
import app.booking.remote.BookingRemoteDataSource
import app.result.Result
import bookingapi.BookingListDataSource
import bookingserviceapi.BookingServiceDataSource
import result.ActionResult
import tip.DomainTip
import tip.FetchTipUseCase

/**
 * [BookingRepository] of the app: the current booking is the one [currentBooking] keeps (shared by
 * every repository the component builds); the server is reached through the remote, list and service
 * data sources; the tip settings the tip screens read come from [fetchTipUseCase].
 */
class BookingRepositoryImpl(
    private val remoteDataSource: BookingRemoteDataSource,
    private val listDataSource: BookingListDataSource,
    private val serviceDataSource: BookingServiceDataSource,
    private val currentBooking: CurrentBookingRepository,
    private val fetchTipUseCase: FetchTipUseCase,
) : BookingRepository {

    /** The tip settings the tip screens start from: the user's default tip. */
    override suspend fun fetchCurrentBooking(forceRefresh: Boolean): Result<DomainTip> = fetchTipUseCase.fetchTip()

    override suspend fun getCurrentBooking(): Result<Booking2> = currentBooking.getBooking()

    override suspend fun updateBooking(booking: Booking2): ActionResult = currentBooking.save(booking)

    override suspend fun save(value: Booking2?): ActionResult = currentBooking.save(value)

    override suspend fun clearDetails(): ActionResult = currentBooking.clearDetails()

    override suspend fun clear(): ActionResult = currentBooking.clear()

    override suspend fun getBooking(): Result<Booking2> = currentBooking.getBooking()
}
