package app.payment.deletion

import errors.ErrorInfo
import paymentmethods.DeleteCreditCardUseCase
import payment.CancellationReasonDto
import result.ActionResult

/** Deletes a saved card (one with an id) from the account on the server. */
class SavedCardDeleter(private val deleteCreditCardUseCase: DeleteCreditCardUseCase) : CardDeleter {

    override suspend fun delete(card: CancellationReasonDto): ActionResult =
        card.id?.let { deleteCreditCardUseCase.delete(it) } ?: ActionResult.Failure(ErrorInfo("Card without id"))
}
