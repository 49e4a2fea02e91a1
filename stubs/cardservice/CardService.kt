/*
 * Stands for: Stripe's servers (the card service), which can't be reached from here. Stripe's own
 * client library (payments-core) stays the app's library; the two calls it would send to Stripe's
 * servers, making a card's payment method and confirming a setup intent for it, come here instead
 * (payment.StripeDataSource). A made card is kept under its payment method id, so that the backend
 * replacement can save it for the account once the app confirms it there (backend.PaymentRoutes).
 *
 * A setup intent is confirmed only with the outcome a test's own call set ([answerNextSetup]):
 * with none set, the confirmation fails.
 */
package cardservice

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

object CardService {

    /** A card the service made a payment method of: [brand] as Stripe names it ("visa", "mastercard", ...). */
    class Card(val id: String, val brand: String, val last4: String, val expiryMonth: Int, val expiryYear: Int)

    private val cards = ConcurrentHashMap<String, Card>()

    private val setupOutcomes = ConcurrentLinkedQueue<Boolean>()

    /** Sets the outcome of the next setup intent confirmation: [succeeds] or declined. */
    fun answerNextSetup(succeeds: Boolean) {
        setupOutcomes.add(succeeds)
    }

    /** Forgets the outcomes set and the cards made (between tests). */
    fun reset() {
        setupOutcomes.clear()
        cards.clear()
    }

    /** The card made under payment method [id], or null. */
    fun card(id: String): Card? = cards[id]

    /** Makes a payment method of the card [number] with its expiry: the card, under a new id. */
    fun createPaymentMethod(number: String, brand: String, expiryMonth: Int, expiryYear: Int): Card =
        Card("pm_" + UUID.randomUUID().toString().replace("-", ""), brand, number.takeLast(4), expiryMonth, expiryYear)
            .also { cards[it.id] = it }

    /** Confirms the setup intent [clientSecret] with payment method [paymentMethodId]: the outcome set, false when none was. */
    fun confirmSetup(paymentMethodId: String, clientSecret: String): Boolean =
        cards.containsKey(paymentMethodId) && clientSecret.isNotEmpty() && setupOutcomes.poll() == true
}
