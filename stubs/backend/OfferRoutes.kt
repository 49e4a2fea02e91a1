/*
 * Stands for: the app's fleet and fare services (fleets.FleetApi, app.data.fare.FareApi) in the
 * backend replacement. The fleets, their tariffs and their offers are kept in [FleetState]
 * (BackendState.fleets); a fare is the fleet's tariff applied to the route's straight-line distance.
 *
 * Routes:
 *   POST v1/fleets/offers   {"pickup": address, "destination": address?, "pickupTime": ...?}:
 *                           every fleet with its offers for the route (404 without a pickup position)
 *   POST v1/fares/estimate  the same body, optionally with "offerId": the fare of that offer's tariff
 *                           (its fleet's unless it has its own; the first fleet's without one), as fare.Fare: an ESTIMATE with
 *                           estimatedPrice; without a destination a RANGE from the minimum fare.
 *                           A parcel delivery's order form asks it too (no offerId), and
 *                           DeliveryRoutes prices the placed delivery the same way
 *   POST v1/bookings        {type: "STANDARD", pickup, destination?, pickupTime?, offerId, paymentMethodId,
 *                           couponId?, notes?, flightNumber?}: places a ride (kept in BackendState.bookings, so the history
 *                           lists it, and [Rides]) priced by the offer's tariff, answers {id, rideId,
 *                           status}: UPCOMING_BOOKING with a pickupTime, else REQUIRES_BOOKING_CONFIRMATION until confirmed
 *                           (v1/bookings/{id}/confirm, PaymentRoutes); 422 missing_pickup,
 *                           unknown_offer, missing_payment_method, unknown_payment_method (a card the
 *                           account does not hold; cash is "cash"), unknown_coupon (none of the
 *                           account's coupons). A delivery (type DELIVERY) is DeliveryRoutes'
 *                           A business account's ride also takes departmentId? and customFields? ({id: value}),
 *                           422 unknown_department, unknown_custom_field (none of the account's, BusinessRoutes),
 *                           and is refused with the code and name of the first travel rule it breaks
 */
package backend

import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** A fleet's price: [base] plus [perKm] for each kilometre, never less than [minimum]. */
class Tariff(val base: Double, val perKm: Double, val minimum: Double) {
    fun price(km: Double): Double = maxOf(minimum, base + perKm * km).let { (it * 100).roundToInt() / 100.0 }
}

/** An offer of a fleet: a kind of car ([vehicleType] as app's VehicleType names it), its seats, how soon it can come and its own [tariff], if any. */
class FleetOffer(val id: String, val name: String, val seats: Int, val vehicleType: String, val etaMinutes: Int, val tariff: Tariff? = null)

class Fleet(val id: String, val name: String, val tariff: Tariff, val offers: List<FleetOffer>)

/** The fleets the service knows; tests may replace them. */
class FleetState {
    @Volatile
    var fleets: List<Fleet> = listOf(
        Fleet("fleet-city", "City Cabs", Tariff(base = 3.0, perKm = 1.5, minimum = 6.0), listOf(
            FleetOffer("offer-city-saloon", "Saloon", 4, "REGULAR", 4),
            FleetOffer("offer-city-estate", "Estate", 4, "REGULAR", 6, Tariff(base = 4.0, perKm = 2.0, minimum = 8.0)),
        )),
        Fleet("fleet-exec", "Executive Cars", Tariff(base = 6.0, perKm = 2.5, minimum = 12.0), listOf(
            FleetOffer("offer-exec-mpv", "People carrier", 7, "REGULAR", 9),
            FleetOffer("offer-exec-access", "Accessible", 4, "WHEELCHAIR", 12),
        )),
    )

    fun fleetOf(offerId: String?): Fleet? =
        if (offerId == null) fleets.firstOrNull() else fleets.firstOrNull { fleet -> fleet.offers.any { it.id == offerId } }

    /** The tariff offer [offerId] is priced by: its own, else its fleet's (the first fleet's without an offer). */
    fun tariffOf(offerId: String?): Tariff? =
        fleetOf(offerId)?.let { fleet -> fleet.offers.firstOrNull { it.id == offerId }?.tariff ?: fleet.tariff }
}

/** A placed ride's offer, payment method and coupon, by its booking's id. */
class Rides {
    data class Ride(val bookingId: String, val accountId: String, val offerId: String, val fleetId: String,
                    val paymentMethodId: String, val couponId: String?, val fare: Double?, val notes: String? = null,
                    val departmentId: String? = null, val customFields: Map<String, String> = emptyMap(), val flightNumber: String? = null)

    val byBookingId = java.util.concurrent.ConcurrentHashMap<String, Ride>()
}

class OfferRoutes(private val dispatcher: BackendDispatcher, private val state: BackendState) {

    fun route(request: RecordedRequest, method: String, path: String): MockResponse? = when {
        method == "POST" && path == "v1/fleets/offers" -> dispatcher.signedIn(request) { offers(dispatcher.body(request)) }
        method == "POST" && path == "v1/fares/estimate" -> dispatcher.signedIn(request) { fare(dispatcher.body(request)) }
        else -> null
    }

    private fun offers(body: JsonObject): MockResponse {
        position(body, "pickup") ?: return dispatcher.error(404, "no_coverage", "The pickup has no position")
        return dispatcher.json(state.fleets.fleets.map { fleet ->
            mapOf("fleetId" to fleet.id, "offers" to fleet.offers.map {
                mapOf("id" to it.id, "name" to it.name, "seats" to it.seats, "vehicleType" to it.vehicleType,
                    "etaDuration" to it.etaMinutes, "fleetId" to fleet.id)
            })
        })
    }

    private fun fare(body: JsonObject): MockResponse {
        val pickup = position(body, "pickup") ?: return dispatcher.error(400, "bad_request", "The pickup has no position")
        val offerId = body.get("offerId")?.takeIf { it.isJsonPrimitive }?.asString
        val tariff = state.fleets.tariffOf(offerId) ?: return dispatcher.error(404, "not_found", "offer $offerId")
        val destination = position(body, "destination")
            ?: return dispatcher.json(mapOf("type" to "RANGE", "range" to mapOf(
                "min" to tariff.minimum.toInt(), "max" to (tariff.minimum * 3).toInt())))
        val km = distanceKm(pickup, destination)
        return dispatcher.json(mapOf("type" to "ESTIMATE", "estimatedPrice" to tariff.price(km)))
    }

    /** Places a ride (POST v1/bookings of type STANDARD). */
    fun book(request: RecordedRequest): MockResponse = dispatcher.signedIn(request) { account ->
        val body = dispatcher.body(request)
        val pickup = position(body, "pickup") ?: return@signedIn dispatcher.error(422, "missing_pickup")
        val offerId = body.text("offerId")
        val fleet = offerId?.let { state.fleets.fleetOf(it) } ?: return@signedIn dispatcher.error(422, "unknown_offer", offerId)
        val paymentMethodId = body.text("paymentMethodId") ?: return@signedIn dispatcher.error(422, "missing_payment_method")
        if (paymentMethodId != DeliveryRoutes.CASH && state.payments.cardsOf(account.id).none { it.id == paymentMethodId }) {
            return@signedIn dispatcher.error(422, "unknown_payment_method", paymentMethodId)
        }
        val couponId = body.text("couponId")
        if (couponId != null && state.coupons.couponsOf(account.id).none { it.id == couponId }) {
            return@signedIn dispatcher.error(422, "unknown_coupon", couponId)
        }
        val destination = position(body, "destination")
        val fare = destination?.let { state.fleets.tariffOf(offerId)!!.price(distanceKm(pickup, it)) }
        val pickupTime = body.text("pickupTime")
        val business = state.business.of(account)
        val departmentId = body.text("departmentId")
        if (departmentId != null && business.departments.none { it.id == departmentId }) {
            return@signedIn dispatcher.error(422, "unknown_department", departmentId)
        }
        val customFields = body.get("customFields")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
            ?.associate { it.key to it.value.asString }.orEmpty()
        customFields.keys.firstOrNull { id -> business.customFields.none { it.id == id } }
            ?.let { return@signedIn dispatcher.error(422, "unknown_custom_field", it) }
        val at = pickupTime?.let(OffsetDateTime::parse) ?: OffsetDateTime.now(ZoneOffset.UTC)
        val ridesThatDay = state.bookings.values.count {
            it.accountId == account.id && it.status != "CANCELLED" &&
                runCatching { OffsetDateTime.parse(it.date).toLocalDate() }.getOrNull() == at.toLocalDate()
        }
        state.business.brokenRule(account, pickup, destination, at, fare, ridesThatDay, ::distanceKm)
            ?.let { return@signedIn dispatcher.error(422, it.code, it.name) }
        val id = java.util.UUID.randomUUID().toString()
        val booking = BackendBooking(
            id = id, accountId = account.id, status = if (pickupTime != null) "UPCOMING_BOOKING" else "REQUIRES_BOOKING_CONFIRMATION",
            date = pickupTime ?: java.time.Instant.now().toString(),
            pickup = body.getAsJsonObject("pickup").text("description").orEmpty(),
            destination = body.get("destination")?.takeIf { it.isJsonObject }?.asJsonObject?.text("description").orEmpty(),
            rideId = java.util.UUID.randomUUID().toString(), price = fare, fare = fare,
        ).apply { waitingType = "ASSIGNING_DRIVER"; tipPercentage = state.tipsAndRatings.settingsOf(account.id).defaultTipPercentage ?: 0 }
        state.rides.byBookingId[id] = Rides.Ride(id, account.id, offerId, fleet.id, paymentMethodId, couponId, fare, body.text("notes"),
            departmentId, customFields, body.text("flightNumber"))
        state.bookings[id] = booking
        dispatcher.json(mapOf("id" to id, "rideId" to booking.rideId, "status" to booking.status))
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    /** The latitude and longitude of address [name] of the body, if it has them. */
    private fun position(body: JsonObject, name: String): Pair<Double, Double>? {
        val coordinates = body.get(name)?.takeIf { it.isJsonObject }?.asJsonObject
            ?.get("coordinates")?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        val latitude = coordinates.get("latitude")?.asDouble ?: return null
        val longitude = coordinates.get("longitude")?.asDouble ?: return null
        return latitude to longitude
    }

    /** The great-circle distance between two positions, in kilometres. */
    private fun distanceKm(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val (lat1, lon1) = a.first.toRadians() to a.second.toRadians()
        val (lat2, lon2) = b.first.toRadians() to b.second.toRadians()
        val h = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lon2 - lon1) / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(h))
    }

    private fun Double.toRadians() = Math.toRadians(this)

    companion object {
        fun serves(path: String) = path == "v1/fleets/offers" || path == "v1/fares/estimate"

        /** Whether the request places a ride (a booking of type STANDARD; the body is only peeked at). */
        fun books(method: String, path: String, request: RecordedRequest): Boolean =
            method == "POST" && path == "v1/bookings" && runCatching {
                com.google.gson.JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject.get("type")?.asString == "STANDARD"
            }.getOrDefault(false)
    }
}
