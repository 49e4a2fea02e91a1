/*
 * Confirms a payment through the gateway and, only when that succeeds, marks the current booking
 * as requiring booking confirmation and saves it through the booking repository. A gateway failure
 * is returned unchanged and the booking is left untouched. Status checks go straight to the
 * gateway.
 */
package app.usecase.payment

import android.content.Intent
import app.payment5.ItemsGateway
import booking.DomainBookingStatus
import app.booking.BookingRepository
import errors.ErrorInfo
import result.ActionResult
import app.result.Result

class ConfirmPaymentUseCaseImpl(
    val paymentRepository: ItemsGateway,
    val bookingRepository: BookingRepository,
) : ConfirmPaymentUseCase {

    override suspend fun confirmPaymentResult(requestCode: Int, data: Intent?): ActionResult {
        return when (val confirmationResult =
            paymentRepository.confirmPaymentResult(requestCode, data)) {

            is ActionResult.Success -> {
                when (val bookingResult = bookingRepository.getCurrentBooking()) {
                    is Result.Success -> {
                        // apply sets the status on the loaded booking object itself before that
                        // same object is handed to updateBooking.
                        val booking = bookingResult.value.apply {
                            status = DomainBookingStatus.REQUIRES_BOOKING_CONFIRMATION
                        }

                        // The update's ActionResult becomes the overall result, so a failed save
                        // reports failure even though the payment was confirmed.
                        bookingRepository.updateBooking(booking)
                    }
                    is Result.Failure -> ActionResult.Failure(ErrorInfo(message = "Could not update current booking."))
                }
            }
            is ActionResult.Failure -> confirmationResult
        }
    }

    override suspend fun checkPaymentStatus(paymentId: String, clientSecret: String): ActionResult =
        paymentRepository.checkPaymentStatus(paymentId, clientSecret)
}
