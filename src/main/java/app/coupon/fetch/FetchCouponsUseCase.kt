package app.coupon.fetch

import app.result.Result
import app.service.ServiceList

/** Fetches one page of the user's coupons. */
interface FetchCouponsUseCase {
    suspend fun fetchCoupons(
        pageNumber: Int,
        pageSize: Int,
        orderBy: String,
        orderType: String
    ): Result<List<ServiceList>>
}
