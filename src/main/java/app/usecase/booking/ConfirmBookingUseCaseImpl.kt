package app.usecase.booking

import app.booking.Booking2
import app.booking.BookingRepository
import app.network.NetworkClient
import app.result.Result
import booking.DomainBookingStatus
import errors.ErrorInfo
import result.ActionResult

/**
 * Confirms the current booking through the booking service ([BookingConfirmationApi]) and keeps the
 * status the server gives the confirmed booking on the current booking.
 */
class ConfirmBookingUseCaseImpl(
    private val client: NetworkClient<BookingConfirmationApi>,
    private val bookingRepository: BookingRepository,
) : ConfirmBookingUseCase {

    override suspend fun execute(): Result<Booking2> {
        val booking = when (val current = bookingRepository.getCurrentBooking()) {
            is Result.Success -> current.value
            is Result.Failure -> return current
        }
        val id = booking.id ?: return Result.Failure(ErrorInfo("The current booking has no id to confirm"))
        val response = try {
            client.api.confirmBooking(id)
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
}
