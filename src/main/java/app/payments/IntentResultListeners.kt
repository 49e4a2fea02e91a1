package app.payments

import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.SetupIntentResult
import com.stripe.android.StripeIntentResult
import errors.ErrorInfo
import result.ActionResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes with Success only when Stripe reports the payment intent's outcome as succeeded. */
class PaymentResultListener(
    private val continuation: Continuation<ActionResult>,
    private val stripeSession: StripeSession,
) : ApiResultCallback<PaymentIntentResult> {
    override fun onSuccess(result: PaymentIntentResult) = continuation.resume(
        if (result.outcome == StripeIntentResult.Outcome.SUCCEEDED) ActionResult.Success
        else ActionResult.Failure(ErrorInfo(result.failureMessage ?: "Payment not completed (outcome ${result.outcome})"))
    )

    override fun onError(e: Exception) =
        continuation.resume(ActionResult.Failure(ErrorInfo(e.message ?: "Payment result error")))

    /** The payment's authentication outcome as the card service reported it: Success only when [authorized]. */
    fun onOutcome(authorized: Boolean, failureMessage: String?) = continuation.resume(
        if (authorized) ActionResult.Success else ActionResult.Failure(ErrorInfo(failureMessage ?: "Payment not authorized"))
    )
}

/** Resumes with Success only when Stripe reports the setup intent's outcome as succeeded. */
class SetupResultListener(
    private val continuation: Continuation<ActionResult>,
    private val stripeSession: StripeSession,
) : ApiResultCallback<SetupIntentResult> {
    override fun onSuccess(result: SetupIntentResult) = continuation.resume(
        if (result.outcome == StripeIntentResult.Outcome.SUCCEEDED) ActionResult.Success
        else ActionResult.Failure(ErrorInfo(result.failureMessage ?: "Setup not completed (outcome ${result.outcome})"))
    )

    override fun onError(e: Exception) =
        continuation.resume(ActionResult.Failure(ErrorInfo(e.message ?: "Setup result error")))

    /** The setup intent's outcome as the card service reported it: Success only when it [succeeded]. */
    fun onOutcome(succeeded: Boolean, failureMessage: String?) = continuation.resume(
        if (succeeded) ActionResult.Success else ActionResult.Failure(ErrorInfo(failureMessage ?: "Setup not completed"))
    )
}
