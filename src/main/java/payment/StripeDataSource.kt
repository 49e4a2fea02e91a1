package payment

import androidx.activity.ComponentActivity
import app.context.ContextProvider
import app.payments.StripeActivityProvider
import app.payments.StripeSession
import app.result.Result
import com.stripe.android.ApiResultCallback
import com.stripe.android.CustomerSession
import com.stripe.android.core.StripeError
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import errors.ErrorInfo
import logging.LoggingHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The app's access to Stripe: turning entered card details into a Stripe payment method, and
 * confirming a setup intent (3-D Secure) from the current activity.
 */
class StripeDataSource(
    private val provider: ContextProvider,
    override val stripe: Stripe,
    private val loggingHelper: LoggingHelper,
) : StripeSession {

    override val activityProvider = StripeActivityProvider { provider.getActivity() }

    /**
     * The cards saved on the user's Stripe customer, through the customer session the payment
     * screens start; a failure while there is none.
     */
    suspend fun fetchPaymentMethods(): Result<List<PaymentMethod>> {
        val session = try {
            CustomerSession.getInstance()
        } catch (exception: IllegalStateException) {
            loggingHelper.warn("No Stripe customer session")
            return Result.Failure(ErrorInfo("No Stripe customer session"))
        }
        return suspendCoroutine { continuation ->
            session.getPaymentMethods(PaymentMethod.Type.Card, object : CustomerSession.PaymentMethodsRetrievalListener {
                override fun onPaymentMethodsRetrieved(paymentMethods: List<PaymentMethod>) =
                    continuation.resume(Result.Success(paymentMethods))

                override fun onError(errorCode: Int, errorMessage: String, stripeError: StripeError?) {
                    loggingHelper.error("Unable to fetch payment methods ($errorCode): $errorMessage")
                    continuation.resume(Result.Failure(ErrorInfo(errorMessage, errorCode.toString())))
                }
            })
        }
    }

    override suspend fun createPaymentMethod(params: PaymentMethodCreateParams): Result<PaymentMethod> =
        suspendCoroutine { continuation ->
            stripe.createPaymentMethod(params, callback = object : ApiResultCallback<PaymentMethod> {
                override fun onSuccess(result: PaymentMethod) = continuation.resume(Result.Success(result))

                override fun onError(e: Exception) {
                    loggingHelper.error("Unable to create payment method", e)
                    continuation.resume(Result.Failure(ErrorInfo(e.message ?: "Unable to create payment method")))
                }
            })
        }

    /**
     * Starts confirming the setup intent [clientSecret] for [paymentMethodId]; the result comes back
     * to the current activity. False when there is no activity to confirm from.
     */
    fun confirmSetupIntent(paymentMethodId: String, clientSecret: String): Boolean {
        val activity = provider.getActivity() as? ComponentActivity ?: return false
        stripe.confirmSetupIntent(activity, ConfirmSetupIntentParams.create(paymentMethodId, clientSecret))
        return true
    }
}
