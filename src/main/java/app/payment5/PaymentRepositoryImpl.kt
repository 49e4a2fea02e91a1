/*
 * Saves, lists, deletes and confirms card payment methods and payment intents by combining Stripe
 * SDK calls on a StripeSession with backend PaymentApi calls. Most backend calls first resolve a
 * provider name through loadPaymentProviderName and abort with a failure when it is missing.
 * Saving a card follows a fixed order: fetch a setup-intent secret, create the Stripe payment
 * method, then confirm it through GeoTimeHelper.handleNextAction with the current activity. The
 * activity-result handlers suspend until a Stripe listener resumes them. Failures are logged and
 * replaced with fixed ErrorInfo messages, so the underlying error text appears only in the log.
 */
package app.payment5

import android.content.Intent
import errors.ErrorInfo
import app.logging.LogContextProvider
import app.logging.PaymentLogger
import app.mapping.toPaymentCard
import payment.CancellationReasonDto
import app.payment.DomainPaypalPaymentMethod
import app.payments.ConfirmPaymentCallback
import app.payments.ConfirmSetupCallback
import app.payments.PaymentApi
import app.payments.PaymentResultListener
import app.payments.SetupResultListener
import app.payments.StripePaymentClient
import app.payments.StripeSession
import app.provider.PaymentProviderLookup
import result.ActionResult
import app.result.Result
import app.util.GeoTimeHelper
import com.belronex.core.data.model.payment.CreditCard
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.stripe.android.model.Address
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import kotlin.coroutines.suspendCoroutine

/**
 * ItemsGateway implementation; it holds no mutable state of its own, and every call reads the
 * provider name again through providerNames.
 */
class PaymentRepositoryImpl(
    private val providerNames: PaymentProviderLookup,
    private val paymentApi: PaymentApi,
    private val paymentClient: StripePaymentClient,
    private val stripeSession: StripeSession,
) : ItemsGateway {
    /**
     * The secret is fetched before any Stripe work, so a missing provider name or a failed setup
     * intent returns early without creating a Stripe payment method.
     */
    override suspend fun saveCreditCard(card: CancellationReasonDto): Result<CancellationReasonDto> {
        val secret = getPaymentMethodSecret()
            ?: return Result.Failure(ErrorInfo("Unable to create payment method without secret"))

        val paymentMethodCardParams = PaymentMethodCreateParams.Card.Builder()
            .setNumber(card.number)
            .setExpiryMonth(card.expiryMonth)
            .setExpiryYear(card.expiryYear)
            .setCvc(card.cvc)
            .build()

        // When card.address is null every setter receives null, so the billing address is built
        // with all fields empty rather than rejected.
        val address = Address.Builder()
            .setCountry(card.address?.countryCode)
            .setLine1(card.address?.street1)
            .setLine2(card.address?.street2)
            .setCity(card.address?.city)
            .setState(card.address?.state)
            .setPostalCode(card.address?.zip)
            .build()

        val params = PaymentMethodCreateParams.create(
            paymentMethodCardParams,
            PaymentMethod.BillingDetails.Builder()
                .setName(card.holderName)
                .setAddress(address)
                .build(),
        )

        // A Stripe creation failure and a confirmation failure both end as the same "Failed to
        // create payment method" error, so only the log tells the two stages apart.
        return when (val paymentMethod = stripeSession.createPaymentMethod(params)) {
            is Result.Success -> {
                // With no activity available, handleNextAction is never called and the result is a
                // local failure; the payment method already created in Stripe is left as is.
                val result = stripeSession.activityProvider.activityHolder()
                    ?.let {
                        GeoTimeHelper.handleNextAction(
                            paymentMethod.value.id,
                            secret,
                            ConfirmSetupCallback(stripeSession, it),
                        )
                    }
                    ?: ActionResult.Failure(ErrorInfo("Failed to confirm setup with missing activity context or payment method id"))

                when (result) {
                    is ActionResult.Success -> {
                        // The returned card is rebuilt only from the Stripe response, so it
                        // carries the new id, last four digits, expiry and brand, but not the
                        // number, CVC or holder name that were passed in.
                        Result.Success(
                            CancellationReasonDto(
                                id = paymentMethod.value.id,
                                lastDigits = paymentMethod.value.card?.last4,
                                expiryMonth = paymentMethod.value.card?.expiryMonth,
                                expiryYear = paymentMethod.value.card?.expiryYear,
                                cardType = when (paymentMethod.value.card?.brand) {
                                    // A null card or a brand not listed here, for example
                                    // CardBrand.Unknown, maps to UNKNOWN through the else branch.
                                    CardBrand.AmericanExpress -> DomainPaymentMethodType.AMEX
                                    CardBrand.DinersClub -> DomainPaymentMethodType.DINERS
                                    CardBrand.Discover -> DomainPaymentMethodType.DISCOVER
                                    CardBrand.JCB -> DomainPaymentMethodType.JCB
                                    CardBrand.MasterCard -> DomainPaymentMethodType.MASTERCARD
                                    CardBrand.UnionPay -> DomainPaymentMethodType.UNION_PAY
                                    CardBrand.Visa -> DomainPaymentMethodType.VISA
                                    else -> DomainPaymentMethodType.UNKNOWN
                                },
                            ),
                        )
                    }

                    is ActionResult.Failure -> {
                        PaymentLogger.error(
                            tag = LogContextProvider.tagFor(this),
                            message = "Failed to confirm setup intent: ${result.error}",
                        )
                        Result.Failure(ErrorInfo("Failed to create payment method"))
                    }
                }
            }

            is Result.Failure -> {
                PaymentLogger.error(
                    tag = LogContextProvider.tagFor(this),
                    message = "Failed to create payment method: ${paymentMethod.error}",
                )
                Result.Failure(ErrorInfo("Failed to create payment method"))
            }
        }
    }

    /**
     * Requires a non-null card id and a provider name; either one missing returns a failure before
     * any backend call.
     */
    override suspend fun deleteCreditCard(card: CancellationReasonDto): ActionResult {
        val id = card.id
            ?: return ActionResult.Failure(ErrorInfo("Unable to delete payment method"))

        // The card passes the type check in getPaymentProviderName, so this fails only when the
        // provider name is null or blank.
        val providerResult = getPaymentProviderName(card)
        if (providerResult !is Result.Success) {
            return ActionResult.Failure(ErrorInfo("Missing payment provider name"))
        }

        return when (
            val result = paymentApi.deletePaymentMethod(
                paymentMethodId = id,
                requestBody = PaymentMethodRequestBody(
                    paymentProviderName = providerResult.value,
                ),
            )
        ) {
            is ActionResult.Success -> result

            is ActionResult.Failure -> {
                // Delete failures are logged as warnings, while the other operations here log
                // their failures as errors.
                PaymentLogger.warn(
                    tag = LogContextProvider.tagFor(this),
                    message = "Failed to delete payment method: ${result.error}",
                )
                ActionResult.Failure(ErrorInfo("Failed to delete payment method"))
            }
        }
    }

    /**
     * Needs an activity from the session; without one the result is a failure and no confirmation
     * is attempted.
     */
    override suspend fun confirmPayment(paymentIntentId: String, clientSecret: String): ActionResult {
        return when (
            val result = stripeSession.activityProvider.activityHolder()
                ?.let {
                    GeoTimeHelper.handleNextAction(
                        paymentIntentId,
                        clientSecret,
                        ConfirmPaymentCallback(stripeSession, it),
                    )
                }
                ?: ActionResult.Failure(ErrorInfo("Failed to confirm payment with missing activity context or payment method id"))
        ) {
            is ActionResult.Success -> result

            is ActionResult.Failure -> {
                PaymentLogger.error(
                    tag = LogContextProvider.tagFor(this),
                    message = "Failed to confirm payment intent: ${result.error}",
                )
                ActionResult.Failure(ErrorInfo("Failed to confirm payment"))
            }
        }
    }

    /**
     * Cards come first, then PayPal methods; a PayPal fetch failure is treated as an empty list.
     * Example: cards fail and PayPal returns 2 methods, so the result is Success with those 2.
     * Cards fail and PayPal is empty or failed, so the card failure is returned. Cards succeed
     * with 1 and PayPal fails, so the result is Success with 1.
     */
    override suspend fun getPaymentMethods(): Result<List<DomainPaymentMethod>> {
        val paymentMethods = getCreditCards()
        val paypalMethods = when (val result = paymentClient.fetchPaymentMethods()) {
            is Result.Success -> result.value
            is Result.Failure -> emptyList()
        }
        return when {
            paymentMethods is Result.Success -> Result.Success(paymentMethods.value + paypalMethods)
            paypalMethods.isNotEmpty() -> Result.Success(paypalMethods)
            else -> paymentMethods
        }
    }

    /**
     * Only CancellationReasonDto and DomainPaypalPaymentMethod qualify. The name itself does not
     * depend on the method, and a blank name counts as missing.
     */
    override suspend fun getPaymentProviderName(method: DomainPaymentMethod): Result<String> {
        if (method !is CancellationReasonDto && method !is DomainPaypalPaymentMethod) return Result.Failure(ErrorInfo("Payment provider name unavailable for provided payment method."))

        return loadPaymentProviderName()
            ?.takeIf { it.isNotBlank() }
            ?.let { Result.Success(it) }
            ?: Result.Failure(ErrorInfo("Payment provider name unavailable."))
    }

    /**
     * The coroutine stays suspended until PaymentResultListener resumes the continuation;
     * suspendCoroutine throws if it is resumed a second time.
     */
    override suspend fun onConfirmPaymentResult(requestCode: Int, data: Intent?): ActionResult {
        return when (
            val result = suspendCoroutine { continuation ->
                stripeSession.onPaymentResult(requestCode, data, PaymentResultListener(continuation, stripeSession))
            }
        ) {
            is ActionResult.Success -> result

            is ActionResult.Failure -> {
                PaymentLogger.error(
                    tag = LogContextProvider.tagFor(this),
                    message = "Failed to confirm payment intent result: ${result.error}",
                )
                ActionResult.Failure(ErrorInfo("Failed to confirm payment result"))
            }
        }
    }

    /**
     * Unlike the other methods, a backend failure is passed through with its original error. A
     * success keeps only CreditCard entries, so a list with no cards yields Success with an empty
     * list.
     */
    override suspend fun getCreditCards(): Result<List<CancellationReasonDto>> {
        val providerName = loadPaymentProviderName()
            ?: return Result.Failure(ErrorInfo("Missing payment provider name"))

        return when (val result = paymentApi.getPaymentMethods(providerName)) {
            is Result.Success -> {
                val cardMethods = result.value.filterIsInstance<CreditCard>()
                    .map { toPaymentCard(it) }

                Result.Success(cardMethods)
            }

            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /**
     * A null id is rejected before onSetupResult is called, so the Stripe result for that request
     * is never read.
     */
    override suspend fun onConfirmSetupResult(paymentMethodId: String?, requestCode: Int, data: Intent?): ActionResult {
        if (paymentMethodId == null) {
            return ActionResult.Failure(ErrorInfo("Unable to confirm payment method setup"))
        }

        // On setup success, the backend confirmation result is returned unchanged, including its
        // own failure message, and it is not logged here.
        return when (
            val result = suspendCoroutine { continuation ->
                stripeSession.onSetupResult(requestCode, data, SetupResultListener(continuation, stripeSession))
            }
        ) {
            is ActionResult.Success -> confirmPaymentMethod(paymentMethodId)
            is ActionResult.Failure -> {
                PaymentLogger.error(
                    tag = LogContextProvider.tagFor(this),
                    message = "Failed to confirm setup intent result: ${result.error}",
                )
                ActionResult.Failure(ErrorInfo("Failed to confirm setup result"))
            }
        }
    }

    /**
     * Registers the Stripe payment method with the backend under the current provider name. A
     * backend failure is replaced by a fixed message and is not logged.
     */
    suspend fun confirmPaymentMethod(paymentMethodId: String): ActionResult {
        val providerName = loadPaymentProviderName()
            ?: return ActionResult.Failure(ErrorInfo("Missing payment provider name"))

        return when (
            val result = paymentApi.confirmPaymentMethod(
                paymentMethodId = paymentMethodId,
                requestBody = PaymentMethodRequestBody(
                    paymentProviderName = providerName,
                ),
            )
        ) {
            is ActionResult.Success -> result
            is ActionResult.Failure -> ActionResult.Failure(ErrorInfo("Failed to confirm payment method"))
        }
    }

    /**
     * Returns null both when the provider name is missing and when createSetupIntent fails, so
     * callers cannot tell which step failed.
     */
    suspend fun getPaymentMethodSecret(): String? {
        val providerName = loadPaymentProviderName() ?: return null

        return when (
            val result = paymentApi.createSetupIntent(
                requestBody = PaymentMethodRequestBody(
                    paymentProviderName = providerName,
                ),
            )
        ) {
            is Result.Success -> result.value.secret
            is Result.Failure -> null
        }
    }

    /**
     * Collapses any lookup failure into null; the error from providerNames is discarded without
     * logging.
     */
    suspend fun loadPaymentProviderName(): String? {
        return when (val result = providerNames.getProviderName()) {
            is Result.Success -> result.value
            is Result.Failure -> null
        }
    }
}
