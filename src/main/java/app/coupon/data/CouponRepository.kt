package app.coupon.data

import app.result.Result
import app.service.ServiceList

/**
 * Applies a promo code for the coupon list screens. Success gives the coupons the code added; a
 * Failure's error code tells why the code was refused.
 */
interface CouponRepository {
    suspend fun applyCoupon(code: String): Result<List<ServiceList>>
}
