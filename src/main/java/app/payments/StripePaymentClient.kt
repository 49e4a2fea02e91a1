package app.payments

import app.result.Result
import com.belronex.core.data.model.payment.DomainPaymentMethod

/** Payment methods that are not cards saved at the server (the phone's own wallet). */
interface StripePaymentClient {
    suspend fun fetchPaymentMethods(): Result<List<DomainPaymentMethod>>
}
