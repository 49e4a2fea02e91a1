package payment

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cardservice.CardService
import com.stripe.android.model.CardBrand
import app.context.ContextProvider
import app.payments.StripeActivityProvider
import app.payments.StripeSession
import app.payments.PaymentResultListener
import app.payments.SetupResultListener
import app.result.Result
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import errors.ErrorInfo
import logging.LoggingHelper

/**
 * The app's access to Stripe: turning entered card details into a Stripe payment method,
 * confirming a setup intent (3-D Secure) and authenticating a payment from the current activity.
 * Stripe's servers can't be reached from here: those calls go to the card service's stand-in
 * (stubs/cardservice).
 */
class StripeDataSource(
    private val provider: ContextProvider,
    override val stripe: Stripe,
    private val loggingHelper: LoggingHelper,
) : StripeSession {

    override val activityProvider = StripeActivityProvider { provider.getActivity() }

    /**
     * Makes the card's payment method. Stripe's servers can't be reached from here, so the card
     * service's stand-in (stubs/cardservice) makes it instead of [stripe].
     */
    override suspend fun createPaymentMethod(params: PaymentMethodCreateParams): Result<PaymentMethod> {
        val card = params.toParamMap()["card"] as? Map<*, *>
        val number = card?.get("number") as? String
        val month = card?.get("exp_month") as? Int
        val year = card?.get("exp_year") as? Int
        if (number == null || month == null || year == null) {
            loggingHelper.error("Unable to create payment method without card number and expiry")
            return Result.Failure(ErrorInfo("Unable to create payment method"))
        }
        val brand = CardBrand.fromCardNumber(number)
        val made = CardService.createPaymentMethod(number, brand.code, month, year)
        return Result.Success(
            PaymentMethod(
                id = made.id,
                created = System.currentTimeMillis() / 1000,
                liveMode = false,
                code = PaymentMethod.Type.Card.code,
                type = PaymentMethod.Type.Card,
                card = PaymentMethod.Card(brand = brand, last4 = made.last4, expiryMonth = month, expiryYear = year),
            )
        )
    }

    /**
     * Confirms the setup intent [clientSecret] with [paymentMethodId] at the card service's stand-in
     * (Stripe's servers can't be reached) and hands its outcome to [activity]'s screens as the
     * activity result Stripe would deliver ([SETUP_REQUEST_CODE]).
     */
    override fun confirmSetupIntent(activity: ComponentActivity, paymentMethodId: String, clientSecret: String) {
        val succeeded = CardService.confirmSetup(paymentMethodId, clientSecret)
        val data = Intent().putExtra(EXTRA_CLIENT_SECRET, clientSecret).putExtra(EXTRA_SUCCEEDED, succeeded)
        fun deliver(fragments: List<Fragment>): Unit = fragments.forEach {
            @Suppress("DEPRECATION")
            it.onActivityResult(SETUP_REQUEST_CODE, Activity.RESULT_OK, data)
            deliver(it.childFragmentManager.fragments)
        }
        activity.runOnUiThread {
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.let(::deliver)
        }
    }

    /** The setup result [confirmSetupIntent] delivered: the card service's outcome for the setup intent. */
    override fun onSetupResult(requestCode: Int, data: Intent?, listener: SetupResultListener): Boolean {
        if (requestCode != SETUP_REQUEST_CODE || data == null) return false
        listener.onOutcome(data.getBooleanExtra(EXTRA_SUCCEEDED, false), "The card service did not confirm the card")
        return true
    }

    /**
     * Opens the authentication page of payment intent [clientSecret] at the card service's stand-in
     * (Stripe's servers can't be reached) and hands its outcome to [activity]'s screens as the
     * activity result Stripe would deliver ([PAYMENT_REQUEST_CODE]).
     */
    override fun handleNextActionForPayment(activity: ComponentActivity, clientSecret: String) {
        val authorized = CardService.authenticate(clientSecret)
        val data = Intent().putExtra(EXTRA_CLIENT_SECRET, clientSecret).putExtra(EXTRA_SUCCEEDED, authorized)
        // The authorization screen is a destination of the activity's nav host: every fragment,
        // nested ones too, gets the result.
        fun deliver(fragments: List<Fragment>): Unit = fragments.forEach {
            @Suppress("DEPRECATION")
            it.onActivityResult(PAYMENT_REQUEST_CODE, Activity.RESULT_OK, data)
            deliver(it.childFragmentManager.fragments)
        }
        activity.runOnUiThread {
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.let(::deliver)
        }
    }

    /** The payment result [handleNextActionForPayment] delivered: the card service's outcome for the payment. */
    override fun onPaymentResult(requestCode: Int, data: Intent?, listener: PaymentResultListener): Boolean {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) return false
        listener.onOutcome(data.getBooleanExtra(EXTRA_SUCCEEDED, false), "The card service did not authorize the payment")
        return true
    }

    private companion object {
        /** The request code Stripe delivers a payment intent's result under. */
        const val PAYMENT_REQUEST_CODE = 50000

        /** The request code Stripe delivers a setup intent's result under. */
        const val SETUP_REQUEST_CODE = 50001
        const val EXTRA_CLIENT_SECRET = "setup_client_secret"
        const val EXTRA_SUCCEEDED = "setup_succeeded"
    }
}
