/*
 * Stands for: the booking service's history endpoints (app.data.history.HistoryApi) and its
 * cancellation endpoint (prebook.BookingCancellationApi), answered from the bookings each account
 * holds in BackendState.bookings, in the JSON of app.data.history.HistoryBookingResponse (with the
 * driver's position, the ride's tip, how a ride placed from an offer is paid (Rides) and, while a driver is searched for,
 * how the ride waits: RideRoutes moves rides on).
 *
 * Routes:
 *   GET  v1/bookings?filter=past|upcoming|active&page=&pageSize=   one page of the account's bookings of that tab
 *   GET  v1/bookings/{bookingId}                                     one booking of the account
 *   POST v1/bookings/{bookingId}/cancel                              cancels a booking not yet over
 */
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * A booking of account [accountId]. [status] is the name of the app's booking status
 * (booking.DomainBookingStatus); [date] is when the ride took or takes place (ISO-8601 with an
 * offset). [price] is what the passenger paid, [fare] and [additionalFees] its parts.
 */
class BackendBooking(
    val id: String,
    val accountId: String,
    @Volatile var status: String,
    val date: String,
    val pickup: String,
    @Volatile var destination: String,
    val rideId: String? = null,
    val price: Double? = null,
    @Volatile var fare: Double? = null,
    val additionalFees: Double? = null,
    @Volatile var driverName: String? = null,
    @Volatile var driverPhone: String? = null,
    @Volatile var vehicleModel: String? = null,
    @Volatile var vehiclePlate: String? = null,
) {
    /** Where the assigned driver is now (RideRoutes moves it); null without a driver. */
    @Volatile var driverPosition: Pair<Double, Double>? = null

    /** How a booking still searching waits: "ASSIGNING_DRIVER" or "WAITING_CONFIRMATION" (booking.DomainWaitingType). */
    @Volatile var waitingType: String? = null

    /** The tip (percent) the passenger set for the ride: their default tip (0 without one) while the ride is not over (TipRatingRoutes). */
    @Volatile var tipPercentage: Int? = null
}

class HistoryRoutes(private val state: BackendState, private val dispatcher: BackendDispatcher) {

    fun route(request: RecordedRequest, method: String, path: String, query: Map<String, String?>): MockResponse =
        dispatcher.signedIn(request) { account ->
            val id = BOOKING.matchEntire(path)?.groupValues?.get(1)
            val booking = id?.let { state.bookings[it] }?.takeIf { it.accountId == account.id }
            when {
                path == "v1/bookings" -> page(account, query)
                booking == null -> dispatcher.error(404, "booking_not_found", id)
                method == "GET" -> dispatcher.json(json(booking))
                else -> cancel(booking)
            }
        }

    private fun page(account: BackendState.Account, query: Map<String, String?>): MockResponse {
        val statuses = when (query["filter"]) {
            "past" -> PAST
            "upcoming" -> UPCOMING
            "active" -> ACTIVE
            else -> return dispatcher.error(400, "invalid_filter", query["filter"])
        }
        val page = query["page"]?.toIntOrNull() ?: 0
        val size = query["pageSize"]?.toIntOrNull() ?: 10
        require(page >= 0 && size > 0) { "page $page, pageSize $size" }
        // Past rides newest first; upcoming and active ones soonest first
        val bookings = state.bookings.values.filter { it.accountId == account.id && it.status in statuses }
            .sortedBy { it.date }.let { if (statuses === PAST) it.reversed() else it }
        return dispatcher.json(bookings.drop(page * size).take(size).map(::json))
    }

    private fun cancel(booking: BackendBooking): MockResponse = synchronized(booking) {
        if (booking.status in PAST) return dispatcher.error(409, "booking_not_cancellable", booking.status)
        booking.status = "CANCELLED"
        MockResponse().setResponseCode(204)
    }

    private fun json(booking: BackendBooking) = mapOf(
        "id" to booking.id,
        "rideId" to booking.rideId,
        "status" to booking.status,
        "date" to booking.date,
        "pickupTime" to booking.date.takeIf { booking.status in UPCOMING },
        "pickupAddress" to mapOf("description" to booking.pickup),
        "destinationAddress" to mapOf("description" to booking.destination),
        "driver" to booking.driverName?.let {
            mapOf("name" to it, "phoneNumber" to booking.driverPhone, "location" to booking.driverPosition?.let { (lat, lng) ->
                mapOf("coordinates" to mapOf("latitude" to lat, "longitude" to lng))
            })
        },
        "waitingType" to booking.waitingType.takeIf { booking.status == "ASSIGNING_DRIVER" },
        "tip" to booking.tipPercentage?.let { mapOf("amount" to mapOf("amount" to it, "type" to "PERCENTAGE")) },
        "vehicle" to booking.vehicleModel?.let { mapOf("model" to it, "plate" to booking.vehiclePlate) },
        // A booking can be cancelled until the passenger is on board
        "cancellation" to "v1/bookings/${booking.id}/cancel".takeIf { booking.status in CANCELLABLE },
        "pricing" to mapOf("amount" to booking.price, "fareAmount" to booking.fare, "additionalFees" to booking.additionalFees),
        "payment" to state.rides.byBookingId[booking.id]?.let { payment(it.accountId, it.paymentMethodId) },
    )

    /** Cash, or the account's card with its brand and last digits (only its id once the card is deleted). */
    private fun payment(accountId: String, paymentMethodId: String) =
        if (paymentMethodId == DeliveryRoutes.CASH) mapOf("type" to "cash")
        else mapOf("type" to "creditCard", "paymentMethodId" to paymentMethodId,
            "paymentMethod" to state.payments.cardsOf(accountId).firstOrNull { it.id == paymentMethodId }?.let {
                mapOf("id" to it.id, "brand" to it.brand, "number" to it.last4, "expiration" to mapOf("month" to it.expiryMonth, "year" to it.expiryYear))
            })

    companion object {
        private val BOOKING = Regex("v1/bookings/([^/]+)(?:/cancel)?")
        private val PAST = setOf("COMPLETED", "CANCELLED")
        private val UPCOMING = setOf("UPCOMING_BOOKING")
        private val CANCELLABLE = setOf("UPCOMING_BOOKING", "REQUIRES_BOOKING_CONFIRMATION", "ASSIGNING_DRIVER", "PICKING_UP", "ARRIVED_AT_PICKUP")
        internal val ACTIVE = setOf("REQUIRES_BOOKING_CONFIRMATION", "ASSIGNING_DRIVER", "PICKING_UP", "ARRIVED_AT_PICKUP", "DROPPING_OFF")

        /** Whether [method] [path] is one of these routes. */
        fun serves(method: String, path: String): Boolean =
            method == "GET" && (path == "v1/bookings" || path.matches(Regex("v1/bookings/[^/]+"))) ||
                method == "POST" && path.matches(Regex("v1/bookings/[^/]+/cancel"))
    }
}
