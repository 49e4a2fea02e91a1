package app.usecase.booking

import app.booking.Booking2
import app.booking.BookingRepository
import app.network.NetworkClient
import app.result.Result
import booking.DomainBookingStatus
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.google.gson.Gson
import errors.ErrorInfo
import result.ActionResult

/**
 * Confirms the current booking through the booking service ([BookingConfirmationApi]), placing it
 * there first when it has no id yet (the offer's booking), and keeps the status the server gives the
 * confirmed booking on the current booking.
 */
class ConfirmBookingUseCaseImpl(
    private val client: NetworkClient<BookingConfirmationApi>,
    private val bookingRepository: BookingRepository,
) : ConfirmBookingUseCase {

    override suspend fun execute(): Result<Booking2> {
        val booking = when (val current = bookingRepository.getCurrentBooking()) {
            is Result.Success -> current.value.takeIf { it.id != null } ?: when (val placed = place(current.value)) {
                is Result.Success -> placed.value
                is Result.Failure -> return placed
            }
            is Result.Failure -> return current
        }
        val id = booking.id ?: return Result.Failure(ErrorInfo("The current booking has no id to confirm"))
        val response = try {
            client.api.confirmBooking(id, BookingConfirmationBody(booking.destinationAddress, paymentMethodIdOf(booking)))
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

    /** Places [booking] (the offer's, not yet on the server) and gives it the id the server answers. */
    private suspend fun place(booking: Booking2): Result<Booking2> {
        val pickup = booking.pickupAddress ?: return Result.Failure(ErrorInfo("The booking has no pickup"))
        val body = BookingCreationBody(
            pickup, booking.destinationAddress, booking.pickupTime?.toOffsetDateTime()?.toString(),
            booking.offerId, paymentMethodIdOf(booking), booking.couponId, booking.notes, booking.department?.id,
            booking.customFields?.mapNotNull { field -> field.value?.let { field.id to it } }?.toMap()?.ifEmpty { null },
        )
        val response = try {
            client.api.createBooking(body)
        } catch (exception: Exception) {
            return Result.Failure(ErrorInfo("Unable to place the booking: ${exception.message}"))
        }
        // A refusal names its reason ("error") and what it concerns ("message"), e.g. a business travel rule.
        val created = response.body()?.takeIf { response.isSuccessful && it.id != null } ?: return Result.Failure(
            response.errorBody()?.string()?.let { runCatching { Gson().fromJson(it, Refusal::class.java) }.getOrNull() }
                ?.takeIf { it.error != null }?.let { ErrorInfo(it.message, it.error) } ?: ErrorInfo("Unable to place the booking (${response.code()})", response.code().toString())
        )
        // Kept at once, so a confirmation that waits for the card's authorization finds the placed booking.
        val placed = booking.copy(id = created.id, rideId = created.rideId)
        return when (val saved = bookingRepository.updateBooking(placed)) {
            is ActionResult.Success -> Result.Success(placed)
            is ActionResult.Failure -> Result.Failure(saved.error)
        }
    }

    /** The booking service's refusal: its [error] code and [message]. */
    private class Refusal(val error: String?, val message: String?)
}
