package com.belronex.core.data.model.payment

/**
 * Card brand recognised from a card number while the user types it; UNKNOWN when no brand
 * matches.
 */
enum class DomainCreditCardBrand {
    VISA,
    MASTERCARD,
    AMEX,
    DINERS,
    DISCOVER,
    JCB,
    UNION_PAY,
    UNKNOWN,
}
