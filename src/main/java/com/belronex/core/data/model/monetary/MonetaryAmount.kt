package com.belronex.core.data.model.monetary

/**
 * An amount of money as the booking service sends it (a booking's tip). No fields yet: the mapper
 * reads it only through toDiscountAmount and toMonetaryAmount, which are declared nowhere.
 */
class MonetaryAmount
