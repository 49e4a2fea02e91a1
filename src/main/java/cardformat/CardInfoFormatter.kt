package cardformat

import app.result.Result
import payment.CancellationReasonDto

/** Adds the entered card as a payment method (Stripe, then the setup intent's confirmation). */
interface CardInfoFormatter {
    suspend fun addPaymentMethod(card: CancellationReasonDto): Result<CancellationReasonDto>
}
