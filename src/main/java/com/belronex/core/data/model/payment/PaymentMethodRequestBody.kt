/*
 * Request body naming a payment provider; the name is required.
 */
package com.belronex.core.data.model.payment

data class PaymentMethodRequestBody(
    val paymentProviderName: String,
)
