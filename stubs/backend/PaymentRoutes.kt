/*
 * Stands for: the app's payment-method service (app.data.payment.PaymentApi) in the backend
 * replacement. Each account's saved cards and the setup intents created for new cards are kept in
 * [PaymentState] (BackendState.payments). A card is added by confirming its setup intent with the
 * payment method the card service (Stripe) made for it: the card service's stand-in
 * (stubs/cardservice/CardService.kt) records the card under that id, and confirming saves it for the account.
 *
 * Routes (every body is {"paymentProviderName": ...}, the provider the configuration names):
 *   GET    v1/payment-methods?provider=     the signed-in account's saved cards
 *   POST   v1/payment-methods/setup-intents a setup intent for a new card: {"secret": ...}
 *   POST   v1/payment-methods/{id}/confirm  saves the card service's payment method {id} for the account
 *   DELETE v1/payment-methods/{id}          deletes the account's card {id}
 *
 * Card authorization (a booking paid by card): the card is authorized for the booking; when the
 * card service says its payments need authentication (3-D Secure), the authorization is a payment
 * intent of the card service whose client secret the app authenticates (the payment authorization
 * screen), and the booking can only be confirmed once the card service authorized it.
 *   POST   v1/payment-methods/{id}/authorizations  {"bookingId": ...}: authorizes card {id} for the booking:
 *                                                  {"bookingId", "authorizationClientSecret", "requiresAuthCheck"}
 *   GET    v1/payment-methods/authorizations/{bookingId}  the booking's authorization, with its "status":
 *                                                  not_required | requires_action | authorized | refused
 *   DELETE v1/payment-methods/authorizations/{bookingId}  releases the booking's authorization (after a refusal)
 *   POST   v1/bookings/{bookingId}/confirm          confirms the booking once its card authorization allows it
 *                                                   (a paired booking with its destination and payment method: PairingRoutes.finalize)
 *                                                  (402 payment_not_authorized otherwise): {"id", "rideId", "status"}
 */
package backend

import cardservice.CardService
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** A saved card: [brand] ("visa", "mastercard", ...), its last four digits and expiry. */
data class SavedCard(val id: String, val brand: String, val last4: String, val expiryMonth: Int, val expiryYear: Int)

/** Each account's saved cards and the setup intents created for it. */
class PaymentState {

    /** The payment provider the configuration names (paymentProviderName); requests name it. */
    val providerName = "stripe"

    private val cardsByAccount = ConcurrentHashMap<String, MutableList<SavedCard>>()

    /** Setup intents' secrets by account, in the order created. */
    private val setupIntents = ConcurrentHashMap<String, MutableList<String>>()

    /** The cards of [accountId], oldest first. */
    fun cardsOf(accountId: String): List<SavedCard> = synchronized(this) { cardsByAccount[accountId].orEmpty().toList() }

    fun addCard(accountId: String, card: SavedCard): SavedCard = synchronized(this) {
        card.also { cardsByAccount.getOrPut(accountId) { mutableListOf() }.add(it) }
    }

    fun deleteCard(accountId: String, id: String): Boolean = synchronized(this) {
        cardsByAccount[accountId]?.removeIf { it.id == id } == true
    }

    fun createSetupIntent(accountId: String): String = synchronized(this) {
        "seti_${UUID.randomUUID().toString().replace("-", "")}_secret".also { setupIntents.getOrPut(accountId) { mutableListOf() }.add(it) }
    }

    fun setupIntentsOf(accountId: String): List<String> = synchronized(this) { setupIntents[accountId].orEmpty().toList() }

    /** A booking's card authorization: [clientSecret] of the card service's payment intent when the card needs authentication. */
    class Authorization(val accountId: String, val bookingId: String, val paymentMethodId: String, val clientSecret: String?) {
        /** Whether the booking's payment may be taken: no authentication needed, or the card service authorized it. */
        val isAuthorized: Boolean get() = clientSecret == null || CardService.isAuthorized(clientSecret)
    }

    private val authorizations = ConcurrentHashMap<String, Authorization>()

    /** Authorizes [accountId]'s card [paymentMethodId] for [bookingId]; null when the account has no such card. */
    fun authorize(accountId: String, bookingId: String, paymentMethodId: String): Authorization? = synchronized(this) {
        if (cardsOf(accountId).none { it.id == paymentMethodId }) return null
        val secret = if (CardService.needsAuthentication(paymentMethodId)) CardService.createPaymentIntent(paymentMethodId) else null
        Authorization(accountId, bookingId, paymentMethodId, secret).also { authorizations[bookingId] = it }
    }

    /** The card authorization of [bookingId], or null. */
    fun authorizationOf(bookingId: String): Authorization? = authorizations[bookingId]

    /** Releases the card authorization of [bookingId]: false when it has none. */
    fun release(bookingId: String): Boolean = authorizations.remove(bookingId) != null

    /** Saves the card service's payment method [id] for [accountId] once it has a setup intent; null when it can't. */
    fun confirm(accountId: String, id: String): SavedCard? = synchronized(this) {
        if (setupIntentsOf(accountId).isEmpty()) return null
        if (cardsOf(accountId).any { it.id == id }) return null
        val card = CardService.card(id) ?: return null
        addCard(accountId, SavedCard(card.id, card.brand, card.last4, card.expiryMonth, card.expiryYear))
    }
}

/** Answers the payment-method routes of the signed-in account. */
internal class PaymentRoutes(private val dispatcher: BackendDispatcher, private val state: BackendState) {

    fun route(request: RecordedRequest, method: String, path: String, query: Map<String, String?>): MockResponse =
        dispatcher.signedIn(request) { account ->
            val payments = state.payments
            if (path.contains("/authorizations")) return@signedIn authorization(request, method, path, account.id)
            val id = path.removePrefix("v1/payment-methods").trim('/').removeSuffix("/confirm")
            fun provider(name: String?) = require(name == payments.providerName) { "unknown payment provider $name" }
            when {
                method == "GET" && id.isEmpty() -> {
                    provider(query["provider"])
                    dispatcher.json(payments.cardsOf(account.id).map(::response))
                }
                method == "POST" && id == "setup-intents" -> {
                    provider(providerOf(request))
                    dispatcher.json(mapOf("secret" to payments.createSetupIntent(account.id)))
                }
                method == "POST" && path.endsWith("/confirm") -> {
                    provider(providerOf(request))
                    payments.confirm(account.id, id)?.let { MockResponse().setResponseCode(204) }
                        ?: dispatcher.error(404, "payment_method_not_found", id)
                }
                method == "DELETE" && id.isNotEmpty() -> {
                    provider(providerOf(request))
                    if (payments.deleteCard(account.id, id)) MockResponse().setResponseCode(204)
                    else dispatcher.error(404, "payment_method_not_found", id)
                }
                else -> dispatcher.error(405, "method_not_allowed")
            }
        }

    /** The card authorization routes. */
    private fun authorization(request: RecordedRequest, method: String, path: String, accountId: String): MockResponse {
        val payments = state.payments
        val created = CREATE.matchEntire(path)
        val read = READ.matchEntire(path)
        return when {
            method == "POST" && created != null -> {
                val bookingId = dispatcher.body(request).get("bookingId")?.takeIf { !it.isJsonNull }?.asString
                    ?: return dispatcher.error(400, "bad_request", "bookingId missing")
                payments.authorize(accountId, bookingId, created.groupValues[1])?.let { dispatcher.json(response(it)) }
                    ?: dispatcher.error(404, "payment_method_not_found", created.groupValues[1])
            }
            method == "GET" && read != null ->
                payments.authorizationOf(read.groupValues[1])?.takeIf { it.accountId == accountId }
                    ?.let { dispatcher.json(response(it)) }
                    ?: dispatcher.error(404, "authorization_not_found", read.groupValues[1])
            method == "DELETE" && read != null ->
                if (payments.authorizationOf(read.groupValues[1])?.accountId == accountId && payments.release(read.groupValues[1])) {
                    MockResponse().setResponseCode(204)
                } else {
                    dispatcher.error(404, "authorization_not_found", read.groupValues[1])
                }
            else -> dispatcher.error(405, "method_not_allowed")
        }
    }

    /** POST v1/bookings/{bookingId}/confirm: a booking paid by a card needing authentication is confirmed once the card service authorized it. */
    fun confirmBooking(request: RecordedRequest, path: String): MockResponse = dispatcher.signedIn(request) { account ->
        val id = CONFIRM.matchEntire(path)?.groupValues?.get(1)
        val booking = id?.let { state.bookings[it] }?.takeIf { it.accountId == account.id }
            ?: return@signedIn dispatcher.error(404, "booking_not_found", id)
        synchronized(booking) {
            when {
                booking.status == "COMPLETED" || booking.status == "CANCELLED" -> dispatcher.error(409, "booking_not_confirmable", booking.status)
                state.payments.authorizationOf(booking.id)?.isAuthorized == false -> dispatcher.error(402, "payment_not_authorized", booking.id)
                else -> PairingRoutes(dispatcher, state).finalize(booking, request) ?: run {
                    // A paired ride (DROPPING_OFF) has its taxi; other bookings look for a driver
                    if (booking.status != "UPCOMING_BOOKING" && booking.status != "DROPPING_OFF") booking.status = "ASSIGNING_DRIVER"
                    dispatcher.json(mapOf("id" to booking.id, "rideId" to booking.rideId, "status" to booking.status))
                }
            }
        }
    }

    private fun response(authorization: PaymentState.Authorization) = mapOf(
        "bookingId" to authorization.bookingId,
        "authorizationClientSecret" to authorization.clientSecret,
        "requiresAuthCheck" to (authorization.clientSecret != null),
        "status" to when {
            authorization.clientSecret == null -> "not_required"
            authorization.isAuthorized -> "authorized"
            CardService.wasAuthenticated(authorization.clientSecret) -> "refused"
            else -> "requires_action"
        },
    )

    private fun providerOf(request: RecordedRequest) =
        dispatcher.body(request).get("paymentProviderName")?.takeIf { !it.isJsonNull }?.asString

    companion object {
        /** The booking confirmation route (the dispatcher's hook). */
        val CONFIRM = Regex("v1/bookings/([^/]+)/confirm")
        private val CREATE = Regex("v1/payment-methods/([^/]+)/authorizations")
        private val READ = Regex("v1/payment-methods/authorizations/([^/]+)")
    }

    /** The JSON of payment.PaymentMethodResponse. */
    private fun response(card: SavedCard) = mapOf(
        "id" to card.id,
        "type" to card.brand,
        "last4" to card.last4,
        "expiry_month" to card.expiryMonth,
        "expiry_year" to card.expiryYear,
    )
}
