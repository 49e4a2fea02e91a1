package app.usecase.booking

import app.booking.Booking2
import app.booking.BookingRepository
import app.domain.booking.BookingAuthorization
import app.mapping.BookingResponseMapper
import app.network.NetworkClient
import app.result.Result
import booking.DomainBookingStatus
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.google.gson.Gson
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException
import result.ActionResult

/**
 * Confirms the current booking through the booking service ([BookingConfirmationApi]), placing it
 * there first when it has no id yet (the offer's booking; a paired ride's card is authorized first), and keeps the status the server gives the
 * confirmed booking on the current booking. A booking placed with a card whose payment needs
 * authentication (3-D Secure) is not confirmed yet: it comes back with its [Booking2.authorization].
 */
class ConfirmBookingUseCaseImpl(
    private val client: NetworkClient<BookingConfirmationApi>,
    private val bookingRepository: BookingRepository,
) : ConfirmBookingUseCase {

    override suspend fun execute(): Result<Booking2> {
        val booking = when (val current = bookingRepository.getCurrentBooking()) {
            is Result.Success -> current.value.takeIf { it.id != null && it.authorization != null } ?: when (val placed = place(current.value)) {
                is Result.Success -> placed.value.takeIf { it.authorization?.requiresAuthCheck != true } ?: return placed
                is Result.Failure -> return placed
            }
            is Result.Failure -> return current
        }
        val id = booking.id ?: return Result.Failure(ErrorInfo("The current booking has no id to confirm"))
        val response = try {
            client.api.confirmBooking(id, BookingConfirmationBody(booking.destinationAddress, paymentMethodIdOf(booking), booking.department?.id))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            return Result.Failure(ErrorInfo("Unable to confirm booking $id: ${exception.message}"))
        }
        val confirmed = response.body()
        if (!response.isSuccessful || confirmed == null) {
            return Result.Failure(ErrorInfo("Unable to confirm booking $id (${response.code()})", response.code().toString()))
        }
        booking.status = DomainBookingStatus.values().firstOrNull { it.name == confirmed.status } ?: DomainBookingStatus.UNKNOWN
        return when (val saved = bookingRepository.updateBooking(booking)) {
            is ActionResult.Success -> Result.Success(booking)
            is ActionResult.Failure -> Result.Failure(saved.error)
        }
    }

    private fun paymentMethodIdOf(booking: Booking2) = booking.paymentMethod?.let { method ->
        method.id ?: "cash".takeIf { method.paymentMethodType == DomainPaymentMethodType.CASH }
    }

    /** Places [booking] (the offer's, not yet on the server) and gives it the id the server answers; authorizes its card. */
    private suspend fun place(booking: Booking2): Result<Booking2> {
        // A paired ride is placed by the pairing already: its card is authorized now.
        if (booking.id != null) return authorized(booking)
        val pickup = booking.pickupAddress ?: return Result.Failure(ErrorInfo("The booking has no pickup"))
        val body = BookingCreationBody(
            pickup, booking.destinationAddress, booking.pickupTime?.toOffsetDateTime()?.toString(),
            booking.offerId, paymentMethodIdOf(booking), booking.couponId, booking.notes, booking.department?.id,
            booking.customFields?.mapNotNull { field -> field.value?.let { field.id to it } }?.toMap()?.ifEmpty { null }, booking.flightNumber,
        )
        val response = try {
            client.api.createBooking(body)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            return Result.Failure(ErrorInfo("Unable to place the booking: ${exception.message}"))
        }
        // A refusal names its reason ("error") and what it concerns ("message"), e.g. a business travel rule.
        val created = response.body()?.takeIf { response.isSuccessful && it.id != null } ?: return Result.Failure(
            response.errorBody()?.string()?.let { runCatching { Gson().fromJson(it, Refusal::class.java) }.getOrNull() }
                ?.takeIf { it.error != null }?.let { ErrorInfo(it.message, it.error) } ?: ErrorInfo("Unable to place the booking (${response.code()})", response.code().toString())
        )
        return authorized(booking.copy(id = created.id, rideId = created.rideId))
    }

    /**
     * A card is authorized for the booking at once; kept at once too, so a confirmation that
     * waits for the card's authorization finds the placed booking (with no status until then).
     */
    private suspend fun authorized(booking: Booking2): Result<Booking2> {
        val placed = booking.let { placed ->
            val card = paymentMethodIdOf(placed)?.takeIf { it != "cash" } ?: return@let placed
            when (val authorization = authorize(card, placed.id!!)) {
                is Result.Success -> placed.copy(status = null, authorization = authorization.value)
                is Result.Failure -> return authorization
            }
        }
        return when (val saved = bookingRepository.updateBooking(placed)) {
            is ActionResult.Success -> Result.Success(placed)
            is ActionResult.Failure -> Result.Failure(saved.error)
        }
    }

    /** Authorizes card [paymentMethodId] for the placed booking [bookingId] at the server. */
    private suspend fun authorize(paymentMethodId: String, bookingId: String): Result<BookingAuthorization> {
        val response = try {
            client.api.authorizeCard(paymentMethodId, CardAuthorizationBody(bookingId))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            return Result.Failure(ErrorInfo("Unable to authorize the card for booking $bookingId: ${exception.message}"))
        }
        val authorization = response.body()?.takeIf { response.isSuccessful }
            ?: return Result.Failure(ErrorInfo("Unable to authorize the card for booking $bookingId (${response.code()})", response.code().toString()))
        return Result.Success(BookingResponseMapper(authorization)(bookingId, authorization.authorizationClientSecret != null))
    }

    /** The booking service's refusal: its [error] code and [message]. */
    private class Refusal(val error: String?, val message: String?)
}
