/*
 * Declares the server calls for listing, deleting and confirming one provider's payment methods
 * and for creating a setup intent; lookups come back as Result, plain actions as ActionResult.
 */
package app.payments

import app.result.Result
import com.belronex.core.data.model.payment.PaymentMethod
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import result.ActionResult

/** The server's payment-method endpoints, for one payment provider. */
interface PaymentApi {
    suspend fun getPaymentMethods(providerName: String): Result<List<PaymentMethod>>

    suspend fun deletePaymentMethod(paymentMethodId: String, requestBody: PaymentMethodRequestBody): ActionResult

    suspend fun confirmPaymentMethod(paymentMethodId: String, requestBody: PaymentMethodRequestBody): ActionResult

    /**
     * Creating a setup intent takes only a request body, with no payment method id.
     */
    suspend fun createSetupIntent(requestBody: PaymentMethodRequestBody): Result<PaymentMethodSetupResponse>
}
