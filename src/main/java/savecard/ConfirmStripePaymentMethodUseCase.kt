package savecard

import app.result.Result
import payment.CancellationReasonDto

/**
 * Creates the new card's payment method at Stripe and confirms it against the account's setup
 * intent. Gives the card as stored (with its payment method id) on success.
 */
interface ConfirmStripePaymentMethodUseCase {
    suspend fun confirm(card: CancellationReasonDto): Result<CancellationReasonDto>
}
