package deliverycreation

import app.domain.lookup.BookingLookupResult
import app.network.NetworkClient
import app.result.Result
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import deliveryresult.DeliveryRequestResult
import errors.ErrorInfo
import org.threeten.bp.format.DateTimeFormatter
import payment.PaymentMethodProvider
import pendingbooking.PendingBookingRepository

/**
 * Places the booking being made as a parcel delivery, with the delivery info saved on it and the
 * chosen payment method. A booking without both addresses, delivery info or payment method is not
 * sent (Failure).
 */
class PendingBookingDeliveryCreator(
    private val pendingBookingRepository: PendingBookingRepository,
    private val paymentMethodProvider: PaymentMethodProvider,
    private val client: NetworkClient<DeliveryApi>?
) : DeliveryCreator {

    override suspend fun create(): DeliveryRequestResult {
        val lookup = pendingBookingRepository.getNotPlacedBooking()
        if (lookup !is BookingLookupResult.Pending) return failure("No booking being made")
        val booking = lookup.booking
        val pickup = booking.pickupAddress ?: return failure("No pickup")
        val destination = booking.destinationAddress ?: return failure("No destination")
        val deliveryInfo = booking.deliveryInfo ?: return failure("No delivery info")
        val paymentMethod = (paymentMethodProvider.fetchPaymentMethod() as? Result.Success)?.value
            ?: return failure("No payment method")
        val paymentMethodId = paymentMethod.id
            ?: (if (paymentMethod.paymentMethodType == DomainPaymentMethodType.CASH) "cash" else null)
            ?: return failure("Payment method without id")
        val api = client?.api ?: return failure("Booking service unavailable")
        return try {
            val response = api.createDelivery(
                DeliveryRequestBody(
                    pickup = pickup,
                    destination = destination,
                    pickupTime = booking.pickupDate?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                    paymentMethodId = paymentMethodId,
                    deliveryInfo = deliveryInfo,
                )
            )
            val placed = response.body()
            if (response.isSuccessful && placed != null) DeliveryRequestResult.Success(placed.id, placed.rideId)
            else failure("Unable to place the delivery (${response.code()})")
        } catch (exception: Exception) {
            failure("Unable to place the delivery: ${exception.message}")
        }
    }

    private fun failure(message: String) = DeliveryRequestResult.Failure(ErrorInfo(message))
}
