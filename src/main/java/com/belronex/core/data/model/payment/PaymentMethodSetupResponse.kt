/*
 * Setup response with one optional secret string, null by default.
 */
package com.belronex.core.data.model.payment

data class PaymentMethodSetupResponse(
    val secret: String? = null
)
