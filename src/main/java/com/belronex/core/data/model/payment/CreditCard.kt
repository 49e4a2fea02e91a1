/*
 * Card kind of PaymentMethod with nullable id, brand, number and expiration.
 */
package com.belronex.core.data.model.payment

data class CreditCard(
    val id: String?,
    val brand: String?,
    val number: String?,
    val expiration: CreditCardExpiration?,
) : PaymentMethod()
