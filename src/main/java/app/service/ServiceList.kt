package app.service

import discount.TipsType
import org.threeten.bp.ZonedDateTime

/**
 * A coupon (promo code) of the passenger, as the coupon endpoints return it.
 *
 * @property id the server id of the coupon.
 * @property name the name shown after the discount.
 * @property discount what the coupon takes off the fare; null when the server gives none.
 * @property expiryDate when the coupon stops being valid; null when it does not expire.
 */
data class ServiceList(
    val id: String,
    val name: String? = null,
    val discount: CouponDiscount? = null,
    val expiryDate: ZonedDateTime? = null,
)

/** The discount of a coupon: an amount and whether it is a percentage or a currency amount. */
data class CouponDiscount(
    val value: Double? = null,
    val type: TipsType? = null,
)
