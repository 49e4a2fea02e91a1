package app.payments

import android.app.Activity
import androidx.activity.ComponentActivity
import errors.ErrorInfo
import result.ActionResult

/**
 * Starts Stripe's next action for an intent from an activity; Stripe delivers the outcome to that
 * activity's result, which the repository reads afterwards.
 */
interface NextActionCallback {
    fun start(intentId: String?, clientSecret: String): ActionResult
}

/** Confirms the setup intent [clientSecret] for the payment method id it is started with. */
class ConfirmSetupCallback(
    private val stripeSession: StripeSession,
    private val activity: Activity,
) : NextActionCallback {
    override fun start(intentId: String?, clientSecret: String): ActionResult {
        val host = activity as? ComponentActivity
            ?: return ActionResult.Failure(ErrorInfo("Setup intent needs a component activity"))
        intentId ?: return ActionResult.Failure(ErrorInfo("Setup intent needs a payment method id"))
        stripeSession.confirmSetupIntent(host, intentId, clientSecret)
        return ActionResult.Success
    }
}

/** Handles the payment intent's next action (3-D Secure authentication). */
class ConfirmPaymentCallback(
    private val stripeSession: StripeSession,
    private val activity: Activity,
) : NextActionCallback {
    override fun start(intentId: String?, clientSecret: String): ActionResult {
        val host = activity as? ComponentActivity
            ?: return ActionResult.Failure(ErrorInfo("Payment intent needs a component activity"))
        stripeSession.handleNextActionForPayment(host, clientSecret)
        return ActionResult.Success
    }
}
