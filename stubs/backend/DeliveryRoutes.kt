/*
 * Stands for: the server's placing of a parcel delivery as a booking of its own kind, with the
 * sender's pickup, the recipient's destination and the parcel's details, kept in BackendState.bookings (so the ride history lists it) and [Deliveries].
 *
 * The delivery's fare estimate (POST v1/fares/estimate, the order form sends no offerId) is
 * OfferRoutes' fare of the first fleet; the placed delivery is priced the same way.
 *
 * Routes:
 *   POST v1/bookings         body {type: "DELIVERY", pickup, destination, pickupTime?,
 *                            paymentMethodId, deliveryInfo: {recipientName, orderId?}}: places the
 *                            delivery, answers {id, rideId, type, status, fare} (a card needing
 *                            3-D Secure: REQUIRES_BOOKING_CONFIRMATION until confirmed); 422
 *                            missing_address without both addresses' coordinates (or no fleet),
 *                            missing_<field> for an absent recipient or payment method, 422
 *                            unknown_payment_method for a card the account does not hold (cash is
 *                            "cash"), 422 unsupported_booking_type for other kinds
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** A placed delivery's details, by its booking's id. */
class Deliveries {
    data class Delivery(
        val bookingId: String,
        val accountId: String,
        val pickup: String,
        val destination: String,
        val pickupTime: String?,
        val recipientName: String,
        val orderId: String?,
        val paymentMethodId: String,
        val fare: Double,
    )

    val byBookingId = ConcurrentHashMap<String, Delivery>()
}

class DeliveryRoutes(private val state: BackendState, private val dispatcher: BackendDispatcher) {

    fun route(request: RecordedRequest, method: String, path: String): MockResponse = dispatcher.signedIn(request) { account ->
        place(account, dispatcher.body(request))
    }

    private fun place(account: BackendState.Account, body: JsonObject): MockResponse {
        val type = body.text("type")
        if (type != "DELIVERY") return dispatcher.error(422, "unsupported_booking_type", type)
        val pickup = body.obj("pickup")
        val destination = body.obj("destination")
        val recipientName = body.obj("deliveryInfo")?.text("recipientName")?.takeIf { it.isNotBlank() }
        val paymentMethodId = body.text("paymentMethodId")
        val fare = fare(pickup, destination) ?: return dispatcher.error(422, "missing_address")
        when {
            recipientName == null -> return dispatcher.error(422, "missing_recipient_name")
            paymentMethodId == null -> return dispatcher.error(422, "missing_payment_method")
            paymentMethodId != CASH && state.payments.cardsOf(account.id).none { it.id == paymentMethodId } ->
                return dispatcher.error(422, "unknown_payment_method", paymentMethodId)
        }
        val pickupTime = body.text("pickupTime")
        val id = UUID.randomUUID().toString()
        // A scheduled delivery waits as an upcoming booking; one for now looks for a driver at once, or, paid by a
        // card whose payments need authentication (3-D Secure), once it is confirmed (PaymentRoutes.confirmBooking)
        val status = if (pickupTime != null) "UPCOMING_BOOKING"
            else if (cardservice.CardService.needsAuthentication(paymentMethodId!!)) "REQUIRES_BOOKING_CONFIRMATION" else "ASSIGNING_DRIVER"
        val rideId = UUID.randomUUID().toString()
        val booking = BackendBooking(
            id = id, accountId = account.id, status = status, date = pickupTime ?: java.time.Instant.now().toString(),
            pickup = pickup!!.text("description").orEmpty(), destination = destination!!.text("description").orEmpty(),
            rideId = rideId, price = fare, fare = fare,
        )
        state.deliveries.byBookingId[id] = Deliveries.Delivery(
            id, account.id, booking.pickup, booking.destination, pickupTime, recipientName!!,
            body.obj("deliveryInfo")?.text("orderId")?.takeIf { it.isNotBlank() }, paymentMethodId!!, fare,
        )
        state.bookings[id] = booking
        return dispatcher.json(mapOf("id" to id, "rideId" to rideId, "type" to type, "status" to status, "fare" to fare))
    }

    /**
     * The first fleet's tariff for the km between the two addresses, as the estimate the order form
     * showed (OfferRoutes); null without both coordinates or without a fleet.
     */
    private fun fare(pickup: JsonObject?, destination: JsonObject?): Double? {
        val from = pickup?.obj("coordinates") ?: return null
        val to = destination?.obj("coordinates") ?: return null
        val km = distanceKm(from.number("latitude"), from.number("longitude"), to.number("latitude"), to.number("longitude"))
        return state.fleets.fleetOf(null)?.tariff?.price(km)
    }

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * EARTH_RADIUS_KM * asin(sqrt(a))
    }

    private fun JsonObject.field(name: String): JsonElement? = get(name)?.takeIf { !it.isJsonNull }
    private fun JsonObject.obj(name: String): JsonObject? = field(name)?.takeIf { it.isJsonObject }?.asJsonObject
    private fun JsonObject.text(name: String): String? = field(name)?.asString
    private fun JsonObject.number(name: String): Double =
        field(name)?.asDouble ?: throw IllegalArgumentException("missing $name")

    companion object {
        /** Whether [method] [path] is one of these routes. */
        fun serves(method: String, path: String): Boolean =
            method == "POST" && path == "v1/bookings"

        const val CASH = "cash"
        private const val EARTH_RADIUS_KM = 6371.0
    }
}
