package app.data.coupon

/**
 * A coupon as the coupon endpoints send it. The discount type is "PERCENTAGE" or "CURRENCY"; the
 * expiry date is an ISO-8601 date-time with offset.
 */
data class CouponResponse(
    val id: String? = null,
    val name: String? = null,
    val discountValue: Double? = null,
    val discountType: String? = null,
    val expiryDate: String? = null,
)
