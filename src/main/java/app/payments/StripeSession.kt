package app.payments

import android.app.Activity
import app.result.Result
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams

/** The app's Stripe client and the activity Stripe's flows start from. */
interface StripeSession {
    val stripe: Stripe
    val activityProvider: StripeActivityProvider

    suspend fun createPaymentMethod(params: PaymentMethodCreateParams): Result<PaymentMethod>
}

/** The activity shown now, or null when none is. */
fun interface StripeActivityProvider {
    fun activityHolder(): Activity?
}
