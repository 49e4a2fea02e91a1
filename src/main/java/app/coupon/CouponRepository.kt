/*
 * Declares two suspending coupon calls, one redeeming a request body and one fetching a sorted,
 * paged list, each returning a Result of service lists.
 */
package app.coupon

import app.result.Result
import app.service.ServiceList
import com.belronex.core.data.model.coupon.CouponRequestBody

interface CouponRepository {

    suspend fun redeemCoupon(
        couponRequestBody: CouponRequestBody
    ): Result<List<ServiceList>>

    suspend fun fetchCoupons(
        pageNumber: Int,
        pageSize: Int,
        orderBy: String,
        orderType: String
    ): Result<List<ServiceList>>
}
