/*
 * Turns the not-placed booking into a delivery request and posts it. create reads the pickup,
 * destination, delivery info and payment method in turn, stopping at the first one missing, and
 * derives the payment id. For a card it then requests an authorization for the placed booking's
 * id. Only an authorization that needs an auth check writes shared state: a Booking2 kept in the
 * current booking repository.
 */
package deliverycreation

import app.booking.Booking2
import app.booking.BookingRepository
import app.domain.lookup.BookingLookupResult
import app.mapping.BookingResponseMapper
import app.network.NetworkClient
import app.result.Result
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import app.usecase.booking.CardAuthorizationBody
import deliveryresult.DeliveryRequestResult
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException
import org.threeten.bp.format.DateTimeFormatter
import payment.PaymentMethodProvider
import pendingbooking.PendingBookingRepository

/**
 * Places the booking being made as a parcel delivery, with the delivery info saved on it and the
 * chosen payment method. A booking without both addresses, delivery info or payment method is not
 * sent (Failure). A card is authorized for the placed delivery at once, as a booking's is; one whose
 * payment needs authentication (3-D Secure) keeps the delivery as the current booking, with its
 * authorization, for the payment authorization screen (AuthRequired).
 */
class PendingBookingDeliveryCreator(
    private val pendingBookingRepository: PendingBookingRepository,
    private val paymentMethodProvider: PaymentMethodProvider,
    private val client: NetworkClient<DeliveryApi>?,
    private val currentBooking: BookingRepository,
) : DeliveryCreator {

    override suspend fun create(): DeliveryRequestResult {
        val lookup = pendingBookingRepository.getNotPlacedBooking()
        if (lookup !is BookingLookupResult.Pending) return failure("No booking being made")
        val booking = lookup.booking
        val pickup = booking.pickupAddress ?: return failure("No pickup")
        val destination = booking.destinationAddress ?: return failure("No destination")
        val deliveryInfo = booking.deliveryInfo ?: return failure("No delivery info")
        // Any payment method fetch result other than Success counts as no payment method.
        val paymentMethod = (paymentMethodProvider.fetchPaymentMethod() as? Result.Success)?.value
            ?: return failure("No payment method")
        // The id falls back to "cash" only for a cash method with no id. For example, id null with
        // type CASH gives "cash", an id of "pm_1" is used as given whatever the type, and a card
        // without an id stops here.
        val paymentMethodId = paymentMethod.id
            ?: (if (paymentMethod.paymentMethodType == DomainPaymentMethodType.CASH) "cash" else null)
            ?: return failure("Payment method without id")
        // A null client stops here, before any request is sent.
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
            // A non-successful response or an empty body fails with its HTTP code in the message,
            // for example "(500)".
            if (!response.isSuccessful || placed == null) return failure("Unable to place the delivery (${response.code()})")
            // Cash skips authorization and leaves it null. A card is authorized against the placed
            // booking's id, and a failed or empty authorization response fails with its code. The
            // mapper's second argument is whether the response carries a client secret.
            val authorization = if (paymentMethodId == "cash") null else api.authorizeCard(paymentMethodId, CardAuthorizationBody(placed.id))
                .let { it.body()?.takeIf { _ -> it.isSuccessful } ?: return failure("Unable to authorize the card (${it.code()})") }
                .let { BookingResponseMapper(it)(placed.id, it.authorizationClientSecret != null) }
            // A null authorization (cash) or one without an auth check succeeds, with the
            // response's rideId as the ticket.
            if (authorization?.requiresAuthCheck != true) return DeliveryRequestResult.Success(placed.id, placed.rideId)
            // The delivery is saved before AuthRequired is returned, so whatever handles that
            // result finds it in the current booking repository together with its authorization.
            currentBooking.updateBooking(Booking2(placed.id, placed.rideId, pickupAddress = pickup, destinationAddress = destination,
                paymentMethod = paymentMethod, deliveryForm = deliveryInfo, authorization = authorization))
            DeliveryRequestResult.AuthRequired
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into a
            // Failure by the catch below.
            throw exception
        } catch (exception: Exception) {
            // Any other exception, from either request, becomes a Failure carrying the exception's
            // message.
            failure("Unable to place the delivery: ${exception.message}")
        }
    }

    private fun failure(message: String) = DeliveryRequestResult.Failure(ErrorInfo(message))
}
