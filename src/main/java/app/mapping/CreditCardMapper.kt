/*
 * Converts a CreditCard into a CancellationReasonDto, copying its id and number and turning the
 * free-text brand into a payment method type.
 */
package app.mapping

import com.belronex.core.data.model.payment.CreditCard
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import payment.CancellationReasonDto
import java.util.Locale

/**
 * The brand is lowercased with Locale.ROOT, so "VISA" and "Visa" both map to VISA; a null or
 * unlisted brand gives UNKNOWN, and a missing expiration leaves both expiry fields null.
 */
fun toPaymentCard(creditCard: CreditCard) = CancellationReasonDto(
    id = creditCard.id,
    lastDigits = creditCard.number,
    expiryMonth = creditCard.expiration?.month,
    expiryYear = creditCard.expiration?.year,
    cardType = when (creditCard.brand?.lowercase(Locale.ROOT)) {
        "visa" -> DomainPaymentMethodType.VISA
        "mastercard" -> DomainPaymentMethodType.MASTERCARD
        "discover" -> DomainPaymentMethodType.DISCOVER
        "amex" -> DomainPaymentMethodType.AMEX
        else -> DomainPaymentMethodType.UNKNOWN
    }
)
