/*
 * Fetches one booking or one page of bookings from the history endpoints and maps each response
 * into a Booking2 through toBooking. A single booking comes back as a Result; a page comes back as
 * a ServiceResult whose flag says whether another page may follow. Both fetches fail without
 * sending anything when no client was given. Both rethrow cancellation and turn any other
 * exception into a failure.
 */
package app.data.history

import app.booking.Booking2
import app.domain.payment.CashPayment
import app.mapping.toPaymentCard
import com.belronex.core.data.model.booking.network.BookingPaymentType
import booking.DomainBookingStatus
import booking.DomainWaitingType
import kotlin.coroutines.cancellation.CancellationException
import org.threeten.bp.ZonedDateTime
import app.network.NetworkClient
import app.result.Result
import app.text2.ServiceResult
import errors.ErrorInfo
import history.HistoryFilter
import history.HistoryRepository
import historylist.page.PAGE_SIZE

/**
 * The passenger's bookings as the booking service ([HistoryApi]) keeps them, a page of [PAGE_SIZE]
 * at a time (the size the history lists count their pages in): a full page means more may follow.
 */
class HistoryRepositoryImpl(private val client: NetworkClient<HistoryApi>?) : HistoryRepository {

    override suspend fun fetchBooking(bookingId: String): Result<Booking2> {
        // With a null client, the request is never built or sent.
        val api = client?.api ?: return Result.Failure(ErrorInfo(NO_CLIENT))
        return try {
            val response = api.getBooking(bookingId)
            val body = response.body()
            // A successful answer with an empty body still fails, with the HTTP code in the
            // message.
            if (response.isSuccessful && body != null) Result.Success(toBooking(body))
            else Result.Failure(ErrorInfo("Unable to fetch booking $bookingId (${response.code()})"))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Result.Failure(ErrorInfo("Unable to fetch booking $bookingId: ${exception.message}"))
        }
    }

    override suspend fun fetchBookings(filter: HistoryFilter, page: Int): ServiceResult<Booking2> {
        val api = client?.api ?: return ServiceResult.Failure(IllegalStateException(NO_CLIENT))
        return try {
            // The filter's enum name is sent lowercased, so a constant named PAST goes out as
            // "past", together with the shared page size.
            val response = api.getBookings(filter.name.lowercase(), page, PAGE_SIZE)
            val body = response.body()
            // The more-pages flag is set when the page is full: a page of PAGE_SIZE bookings sets
            // it, and one booking fewer clears it, marking the last page.
            if (response.isSuccessful && body != null) ServiceResult.Success(body.map(::toBooking), body.size >= PAGE_SIZE)
            else ServiceResult.Failure(IllegalStateException("Unable to fetch bookings (${response.code()})"))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // The exception itself is passed on here, while fetchBooking keeps only its message.
            ServiceResult.Failure(exception)
        }
    }

    /**
     * A status the app does not know becomes UNKNOWN; a date that can't be read is left out; the
     * payment is cash or the card it names.
     */
    private fun toBooking(response: HistoryBookingResponse) = Booking2(
        id = response.id,
        rideId = response.rideId,
        status = response.status?.let { status -> DomainBookingStatus.values().firstOrNull { it.name == status } ?: DomainBookingStatus.UNKNOWN },
        date = response.date?.let { runCatching { ZonedDateTime.parse(it) }.getOrNull() },
        pickupTime = response.pickupTime?.let { runCatching { ZonedDateTime.parse(it) }.getOrNull() },
        pickupAddress = response.pickupAddress,
        destinationAddress = response.destinationAddress,
        notes = response.notes,
        driver = response.driver,
        vehicle = response.vehicle,
        pricing = response.pricing,
        bankStatement = response.bankStatement,
        cancellation = response.cancellation,
        waitingType = DomainWaitingType.values().firstOrNull { it.name == response.waitingType },
        tip = response.tip,
        paymentMethod = response.payment?.run { if (type == BookingPaymentType.cash) CashPayment() else paymentMethod?.let(::toPaymentCard) },
    )

    /**
     * The message both fetches use when no client was given.
     */
    private companion object {
        const val NO_CLIENT = "Booking history service unavailable"
    }
}
