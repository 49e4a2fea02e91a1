package com.belronex.core.data.model.payment

/**
 * Kind of a payment method: the card brands, the account types, cash and Google Pay. UNKNOWN is
 * used for cards whose brand is not recognised.
 */
enum class DomainPaymentMethodType {
    AMEX,
    BUSINESS_SOLUTION,
    CASH,
    DINERS,
    DISCOVER,
    GOOGLE_PAY,
    JCB,
    LEGACY_BUSINESS,
    MASTERCARD,
    UNION_PAY,
    UNKNOWN,
    VISA,
}
