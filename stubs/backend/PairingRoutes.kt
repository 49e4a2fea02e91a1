/*
 * Stands for: the app's pairing service (app.data.pairing.PairingApi) in the backend replacement.
 * Taxis on the street ([StreetTaxi]: plate, taxi number, fleet, driver, vehicle and the pairing
 * code the driver shows) are kept in [PairingState] (BackendState.pairing); pairing with one opens
 * a pairing intent, and its right code turns the intent into a booking of the account
 * (BackendState.bookings) with the taxi's driver, which the paired ride is then finalized on.
 *
 * Routes:
 *   GET  v1/pairing-info ?query=        the taxis whose plate or taxi number is the query (spaces and
 *                                       case aside); 400 for an empty query
 *   POST v1/pairing-intents             {"bookingReferenceId", "fleetId"}: opens a pairing intent
 *                                       with that taxi: {"pairingIntentId"}; an unknown taxi is
 *                                       refused with BOOKING-PAIRING-SERVICE-01
 *   POST v1/pairing-intents/{id}/pair   {"code"}: the right code answers {"booking": ...}, the paired
 *                                       booking; a wrong one BOOKING-PAIRING-SERVICE-15, and after
 *                                       MAX_CODE_ATTEMPTS wrong ones BOOKING-PAIRING-SERVICE-16; an
 *                                       intent that is unknown, of another account or already paired
 *                                       BOOKING-PAIRING-SERVICE-18
 *   POST v1/bookings/{id}/confirm       (PaymentRoutes) a paired booking is confirmed with {"destination",
 *                                       "paymentMethodId", "departmentId"?}: kept with its fare, the taxi's fleet tariff from
 *                                       where the taxi stood to the destination, as the taxi's ride with
 *                                       the passenger on board, DROPPING_OFF (finalize); 422
 *                                       missing_destination, unknown_payment_method
 */
package backend

import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** A taxi on the street, at [latitude], [longitude], that a passenger can pair with by the [pairingCode] its driver shows. */
class StreetTaxi(
    val bookingReferenceId: String,
    val fleetId: String,
    val plate: String,
    val taxiNumber: String,
    val pairingCode: String,
    val driverName: String,
    val make: String,
    val model: String,
    val colour: String,
    val latitude: Double,
    val longitude: Double,
)

/** The taxis on the street and the pairing intents opened with them. */
class PairingState {

    /**
     * A pairing of [accountId] with [taxi]; [bookingId] once its code was accepted, [paymentMethodId] (and a business
     * ride's [departmentId]) once that booking was confirmed.
     */
    class Intent(val id: String, val accountId: String, val taxi: StreetTaxi) {
        var wrongCodes = 0
        var bookingId: String? = null
        @Volatile var paymentMethodId: String? = null
        @Volatile var departmentId: String? = null
    }

    val taxis: MutableList<StreetTaxi> = java.util.Collections.synchronizedList(mutableListOf())

    val intents = ConcurrentHashMap<String, Intent>()

    fun addTaxi(taxi: StreetTaxi) {
        taxis.add(taxi)
    }

    /** The taxis whose plate or taxi number is [query], spaces and case aside. */
    fun search(query: String): List<StreetTaxi> {
        val wanted = normalized(query)
        return synchronized(taxis) { taxis.filter { normalized(it.plate) == wanted || normalized(it.taxiNumber) == wanted } }
    }

    fun open(accountId: String, bookingReferenceId: String?, fleetId: String?): Intent? {
        val taxi = synchronized(taxis) { taxis.firstOrNull { it.bookingReferenceId == bookingReferenceId && it.fleetId == fleetId } }
            ?: return null
        return Intent(UUID.randomUUID().toString(), accountId, taxi).also { intents[it.id] = it }
    }

    private fun normalized(text: String) = text.replace(" ", "").uppercase()
}

/** Answers the pairing routes of the signed-in account. */
internal class PairingRoutes(private val dispatcher: BackendDispatcher, private val state: BackendState) {

    fun route(request: RecordedRequest, method: String, path: String, query: Map<String, String?>): MockResponse =
        dispatcher.signedIn(request) { account ->
            val pairId = PAIR.matchEntire(path)?.groupValues?.get(1)
            when {
                method == "GET" && path == "v1/pairing-info" -> search(query["query"])
                method == "POST" && path == "v1/pairing-intents" -> {
                    val body = dispatcher.body(request)
                    open(account, body.text("bookingReferenceId"), body.text("fleetId"))
                }
                method == "POST" && pairId != null -> pair(account, pairId, dispatcher.body(request).text("code"))
                else -> dispatcher.error(405, "method_not_allowed")
            }
        }

    private fun search(query: String?): MockResponse {
        if (query.isNullOrBlank()) return dispatcher.error(400, "query_missing")
        return dispatcher.json(state.pairing.search(query).map(::pairingInfo))
    }

    private fun open(account: BackendState.Account, bookingReferenceId: String?, fleetId: String?): MockResponse {
        val intent = state.pairing.open(account.id, bookingReferenceId, fleetId)
            ?: return refusal(404, "BOOKING-PAIRING-SERVICE-01", "unknown taxi")
        return dispatcher.json(mapOf("pairingIntentId" to intent.id))
    }

    private fun pair(account: BackendState.Account, intentId: String, code: String?): MockResponse {
        val intent = state.pairing.intents[intentId]?.takeIf { it.accountId == account.id }
            ?: return refusal(404, "BOOKING-PAIRING-SERVICE-18", "unknown pairing intent")
        synchronized(intent) {
            if (intent.bookingId != null) return refusal(409, "BOOKING-PAIRING-SERVICE-18", "already paired")
            if (intent.wrongCodes >= MAX_CODE_ATTEMPTS) return refusal(429, "BOOKING-PAIRING-SERVICE-16", "too many attempts")
            if (code?.trim() != intent.taxi.pairingCode) {
                intent.wrongCodes++
                return if (intent.wrongCodes >= MAX_CODE_ATTEMPTS) refusal(429, "BOOKING-PAIRING-SERVICE-16", "too many attempts")
                else refusal(422, "BOOKING-PAIRING-SERVICE-15", "wrong code")
            }
            val booking = BackendBooking(
                id = UUID.randomUUID().toString(),
                accountId = account.id,
                status = PAIRED_STATUS,
                date = OffsetDateTime.now().toString(),
                pickup = "",
                destination = "",
                rideId = UUID.randomUUID().toString(),
                driverName = intent.taxi.driverName,
            )
            state.bookings[booking.id] = booking
            intent.bookingId = booking.id
            return dispatcher.json(mapOf("booking" to bookingJson(booking, intent.taxi)))
        }
    }

    /**
     * Keeps on [booking], when a pairing made it, the destination and payment method [request] confirms it with, and
     * its fare: the taxi's fleet tariff from where the taxi stood to the destination; the ride is then the taxi's,
     * with the passenger on board (DROPPING_OFF). Gives the refusal, else null.
     */
    fun finalize(booking: BackendBooking, request: RecordedRequest): MockResponse? {
        val intent = state.pairing.intents.values.firstOrNull { it.bookingId == booking.id } ?: return null
        val body = dispatcher.body(request)
        val paymentMethodId = body.text("paymentMethodId")
        if (paymentMethodId == null || paymentMethodId != DeliveryRoutes.CASH && state.payments.cardsOf(booking.accountId).none { it.id == paymentMethodId }) {
            return dispatcher.error(422, "unknown_payment_method", paymentMethodId)
        }
        val destination = body.get("destination")?.takeIf { it.isJsonObject }?.asJsonObject ?: return dispatcher.error(422, "missing_destination")
        val at = destination.getAsJsonObject("coordinates")
        val km = AddressGeography.distanceKm(intent.taxi.latitude, intent.taxi.longitude, at.get("latitude").asDouble, at.get("longitude").asDouble)
        booking.destination = destination.text("description").orEmpty()
        booking.fare = state.fleets.fleets.firstOrNull { it.id == intent.taxi.fleetId }?.tariff?.price(km)
        intent.paymentMethodId = paymentMethodId
        intent.departmentId = body.text("departmentId")
        // The ride of the taxi the passenger sits in: its driver drives them to the destination
        booking.vehicleModel = "${intent.taxi.make} ${intent.taxi.model}"
        booking.vehiclePlate = intent.taxi.plate
        booking.driverPosition = intent.taxi.latitude to intent.taxi.longitude
        booking.status = "DROPPING_OFF"
        return null
    }

    private fun refusal(status: Int, code: String, message: String) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody("{\"code\":\"$code\",\"message\":\"$message\"}")

    /** The JSON of com.belronex.core.domain.model.pairing.DomainPairingInfo. */
    private fun pairingInfo(taxi: StreetTaxi) = mapOf(
        "bookingReferenceId" to taxi.bookingReferenceId,
        "fleetId" to taxi.fleetId,
        "driver" to mapOf("name" to taxi.driverName),
        "vehicle" to vehicle(taxi),
    )

    private fun vehicle(taxi: StreetTaxi) = mapOf(
        "make" to taxi.make,
        "model" to taxi.model,
        "colour" to taxi.colour,
        "plate" to taxi.plate,
        "reference" to taxi.taxiNumber,
    )

    /** The paired booking as app.booking.Booking2 reads it (data.pairing.PairingResult). */
    private fun bookingJson(booking: BackendBooking, taxi: StreetTaxi) = mapOf(
        "id" to booking.id,
        "rideId" to booking.rideId,
        "status" to booking.status,
        "driver" to mapOf("name" to taxi.driverName),
        "vehicle" to vehicle(taxi),
    )

    private fun com.google.gson.JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    companion object {
        private val PAIR = Regex("v1/pairing-intents/([^/]+)/pair")

        /** Wrong codes an intent takes; the last one is answered as too many attempts. */
        const val MAX_CODE_ATTEMPTS = 5

        /** A paired booking waits for its destination and payment method (the paired ride's offer). */
        const val PAIRED_STATUS = "REQUIRES_BOOKING_CONFIRMATION"

        /** Whether [path] is one of these routes. */
        fun serves(path: String): Boolean = path == "v1/pairing-info" || path.startsWith("v1/pairing-intents")
    }
}
