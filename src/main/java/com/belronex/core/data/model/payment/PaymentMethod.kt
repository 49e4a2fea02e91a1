package com.belronex.core.data.model.payment

/**
 * A payment method as the payment backend returns it; CreditCard is the kind the app reads.
 */
abstract class PaymentMethod
