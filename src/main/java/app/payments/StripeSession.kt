package app.payments

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import app.result.Result
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams

/** The app's Stripe client and the activity Stripe's flows start from. */
interface StripeSession {
    val stripe: Stripe
    val activityProvider: StripeActivityProvider

    suspend fun createPaymentMethod(params: PaymentMethodCreateParams): Result<PaymentMethod>

    /** Confirms the setup intent [clientSecret] with [paymentMethodId]; the result comes back to [activity]'s screens. */
    fun confirmSetupIntent(activity: ComponentActivity, paymentMethodId: String, clientSecret: String)

    /** Answers [listener] with the setup result [data] of [requestCode]; false when it is not one. */
    fun onSetupResult(requestCode: Int, data: Intent?, listener: SetupResultListener): Boolean

    /** Opens the authentication (3-D Secure) of payment intent [clientSecret]; the result comes back to [activity]'s screens. */
    fun handleNextActionForPayment(activity: ComponentActivity, clientSecret: String)

    /** Answers [listener] with the payment result [data] of [requestCode]; false when it is not one. */
    fun onPaymentResult(requestCode: Int, data: Intent?, listener: PaymentResultListener): Boolean
}

/** The activity shown now, or null when none is. */
fun interface StripeActivityProvider {
    fun activityHolder(): Activity?
}
