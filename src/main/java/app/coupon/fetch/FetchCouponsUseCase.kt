package app.coupon.fetch

import app.coupon.data.ActiveCouponsRepository
import app.result.Result
import app.service.ServiceList

/** Fetches one page of the user's coupons. */
interface FetchCouponsUseCase : ActiveCouponsRepository {
    suspend fun fetchCoupons(
        pageNumber: Int,
        pageSize: Int,
        orderBy: String,
        orderType: String
    ): Result<List<ServiceList>>

    /** The coupon list shows the first page, the coupons expiring first on top. */
    override suspend fun fetchActiveCoupons(): Result<List<ServiceList>> =
        fetchCoupons(FIRST_PAGE, PAGE_SIZE, ORDER_BY_EXPIRY_DATE, ORDER_ASCENDING)

    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 100
        const val ORDER_BY_EXPIRY_DATE = "expiryDate"
        const val ORDER_ASCENDING = "asc"
    }
}
