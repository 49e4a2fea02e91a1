package app.coupon.usecase

import app.result.Result
import app.service.ServiceList
import com.belronex.core.data.model.coupon.CouponRequestBody

/** Redeems a coupon code for the user. */
interface CouponUseCase {
    suspend fun redeemCoupon(couponRequestBody: CouponRequestBody): Result<List<ServiceList>>
}
