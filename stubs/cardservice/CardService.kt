/*
 * Stands for: Stripe's servers (the card service), which can't be reached from here. Stripe's own
 * client library (payments-core) stays the app's library; the two calls it would send to Stripe's
 * servers, making a card's payment method and confirming a setup intent for it, come here instead
 * (payment.StripeDataSource). A made card is kept under its payment method id, so that the backend
 * replacement can save it for the account once the app confirms it there (backend.PaymentRoutes).
 *
 * A setup intent is confirmed only with the outcome a test's own call set ([answerNextSetup]):
 * with none set, the confirmation fails.
 *
 * A card payment that needs authentication (3-D Secure) has a payment intent here: the backend
 * replacement makes one for a card it was told needs it ([requireAuthentication], asked through
 * [needsAuthentication]) and hands its client secret to the app; the authentication page, which
 * the app opens through Stripe's next action (payment.StripeDataSource), authorizes or refuses it
 * only with the outcome a test's own call set ([answerNextAuthentication]): with none set, it is
 * refused.
 */
package cardservice

import java.util.Optional
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

object CardService {

    /** A card the service made a payment method of: [brand] as Stripe names it ("visa", "mastercard", ...). */
    class Card(val id: String, val brand: String, val last4: String, val expiryMonth: Int, val expiryYear: Int)

    private val cards = ConcurrentHashMap<String, Card>()

    private val setupOutcomes = ConcurrentLinkedQueue<Boolean>()

    /** Payment methods whose payments need authentication. */
    private val authenticated = ConcurrentHashMap.newKeySet<String>()

    /** Payment intents by client secret: null until authenticated, then whether authorized. */
    private val paymentIntents = ConcurrentHashMap<String, Optional<Boolean>>()

    private val authenticationOutcomes = ConcurrentLinkedQueue<Boolean>()

    /** Sets the outcome of the next setup intent confirmation: [succeeds] or declined. */
    fun answerNextSetup(succeeds: Boolean) {
        setupOutcomes.add(succeeds)
    }

    /** Forgets the outcomes set and the cards made (between tests). */
    fun reset() {
        setupOutcomes.clear()
        cards.clear()
        authenticated.clear()
        paymentIntents.clear()
        authenticationOutcomes.clear()
    }

    /** Payments with payment method [id] need authentication (3-D Secure) from now on. */
    fun requireAuthentication(id: String) {
        authenticated.add(id)
    }

    /** Sets the outcome of the next authentication page: [authorized] or refused. */
    fun answerNextAuthentication(authorized: Boolean) {
        authenticationOutcomes.add(authorized)
    }

    /** Whether a payment with payment method [id] needs authentication. */
    fun needsAuthentication(id: String): Boolean = id in authenticated

    /** Makes the payment intent of a payment that needs authentication: its client secret. */
    fun createPaymentIntent(paymentMethodId: String): String =
        ("pi_" + UUID.randomUUID().toString().replace("-", "")).let { "${it}_secret_$paymentMethodId" }
            .also { paymentIntents[it] = Optional.empty() }

    /** The authentication page of payment intent [clientSecret]: the outcome set, refused when none was. */
    fun authenticate(clientSecret: String): Boolean {
        if (!paymentIntents.containsKey(clientSecret)) return false
        val authorized = authenticationOutcomes.poll() == true
        paymentIntents[clientSecret] = Optional.of(authorized)
        return authorized
    }

    /** Whether payment intent [clientSecret]'s authentication page was answered (authorized or refused). */
    fun wasAuthenticated(clientSecret: String): Boolean = paymentIntents[clientSecret]?.isPresent == true

    /** Whether payment intent [clientSecret] was authenticated and authorized. */
    fun isAuthorized(clientSecret: String): Boolean = paymentIntents[clientSecret]?.orElse(false) == true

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
