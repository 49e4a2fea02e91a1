package savecard

import app.payment5.ItemsGateway
import app.result.Result
import payment.CancellationReasonDto

/**
 * Confirms the card through the payment gateway, which fetches the setup-intent secret from the
 * server and confirms the card's payment method with Stripe.
 */
class ConfirmStripePaymentMethodUseCaseImpl(
    private val itemsGateway: ItemsGateway
) : ConfirmStripePaymentMethodUseCase {

    override suspend fun confirm(card: CancellationReasonDto): Result<CancellationReasonDto> =
        itemsGateway.saveCreditCard(card)
}
