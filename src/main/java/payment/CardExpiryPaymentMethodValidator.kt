package payment

import com.belronex.core.data.model.payment.DomainPaymentMethod
import errors.ErrorInfo
import org.threeten.bp.YearMonth
import result.ActionResult

/**
 * A saved card can pay until the end of its expiry month; other methods (cash, Google Pay, an
 * account) and cards without an expiry always can.
 */
class CardExpiryPaymentMethodValidator : PaymentMethodValidator {

    override suspend fun validate(paymentMethod: DomainPaymentMethod): ActionResult {
        val card = paymentMethod as? CancellationReasonDto ?: return ActionResult.Success
        val month = card.expiryMonth ?: return ActionResult.Success
        val year = card.expiryYear ?: return ActionResult.Success
        if (month !in 1..12) return ActionResult.Success
        // Two-digit years are of this century.
        val expiry = YearMonth.of(if (year < 100) 2000 + year else year, month)
        return if (expiry.isBefore(YearMonth.now())) ActionResult.Failure(ErrorInfo("The card has expired"))
        else ActionResult.Success
    }
}
