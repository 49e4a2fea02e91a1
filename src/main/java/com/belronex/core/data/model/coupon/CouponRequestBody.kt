package com.belronex.core.data.model.coupon

/**
 * Body of the coupon redeem request: the promo code the passenger typed.
 */
data class CouponRequestBody(
    val code: String,
)
