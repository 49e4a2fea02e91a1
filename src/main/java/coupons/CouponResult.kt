package coupons

import errors.ErrorInfo

/** Outcome of creating or redeeming a promo code. */
sealed class CouponResult {
    object Success : CouponResult()
    data class Failure(val error: ErrorInfo?) : CouponResult()
}
