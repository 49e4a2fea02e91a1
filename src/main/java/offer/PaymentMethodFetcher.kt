package offer

import app.result.Result
import com.belronex.core.data.model.payment.DomainPaymentMethod

/** Turns a payment token (from Google Pay) into the payment method it stands for. */
interface PaymentMethodFetcher {
    suspend fun fetch(token: String): Result<DomainPaymentMethod>
}
