/*
 * Card expiry held as nullable integer month and year.
 */
package com.belronex.core.data.model.payment

data class CreditCardExpiration(
    val month: Int?,
    val year: Int?,
)
