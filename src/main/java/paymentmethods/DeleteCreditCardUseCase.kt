package paymentmethods

import app.payment5.ItemsGateway
import payment.CancellationReasonDto
import result.ActionResult

/**
 * Deletes a saved card from the account.
 */
interface DeleteCreditCardUseCase {
    suspend fun delete(paymentMethodId: String): ActionResult
}

/** Deletes the card through the payment gateway (the server's payment-method endpoint). */
class DeleteCreditCardUseCaseImpl(private val itemsGateway: ItemsGateway) : DeleteCreditCardUseCase {

    override suspend fun delete(paymentMethodId: String): ActionResult =
        itemsGateway.deleteCreditCard(CancellationReasonDto(id = paymentMethodId))
}
