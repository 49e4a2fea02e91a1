package app.data.history

import app.booking.Booking2
import app.network.NetworkClient
import app.result.Result
import app.text2.ServiceResult
import errors.ErrorInfo
import history.HistoryFilter
import history.HistoryRepository

/**
 * The passenger's bookings as the booking service ([HistoryApi]) keeps them, a page of [PAGE_SIZE]
 * at a time: a full page means more may follow.
 */
class HistoryRepositoryImpl(private val client: NetworkClient<HistoryApi>?) : HistoryRepository {

    override suspend fun fetchBooking(bookingId: String): Result<Booking2> {
        val api = client?.api ?: return Result.Failure(ErrorInfo(NO_CLIENT))
        return try {
            val response = api.getBooking(bookingId)
            val body = response.body()
            if (response.isSuccessful && body != null) Result.Success(body)
            else Result.Failure(ErrorInfo("Unable to fetch booking $bookingId (${response.code()})"))
        } catch (exception: Exception) {
            Result.Failure(ErrorInfo("Unable to fetch booking $bookingId: ${exception.message}"))
        }
    }

    override suspend fun fetchBookings(filter: HistoryFilter, page: Int): ServiceResult<Booking2> {
        val api = client?.api ?: return ServiceResult.Failure(IllegalStateException(NO_CLIENT))
        return try {
            val response = api.getBookings(filter.name.lowercase(), page, PAGE_SIZE)
            val body = response.body()
            if (response.isSuccessful && body != null) ServiceResult.Success(body, body.size >= PAGE_SIZE)
            else ServiceResult.Failure(IllegalStateException("Unable to fetch bookings (${response.code()})"))
        } catch (exception: Exception) {
            ServiceResult.Failure(exception)
        }
    }

    private companion object {
        const val NO_CLIENT = "Booking history service unavailable"
        const val PAGE_SIZE = 20
    }
}
