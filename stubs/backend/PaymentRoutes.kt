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

    private fun providerOf(request: RecordedRequest) =
        dispatcher.body(request).get("paymentProviderName")?.takeIf { !it.isJsonNull }?.asString

    /** The JSON of payment.PaymentMethodResponse. */
    private fun response(card: SavedCard) = mapOf(
        "id" to card.id,
        "type" to card.brand,
        "last4" to card.last4,
        "expiry_month" to card.expiryMonth,
        "expiry_year" to card.expiryYear,
    )
}
