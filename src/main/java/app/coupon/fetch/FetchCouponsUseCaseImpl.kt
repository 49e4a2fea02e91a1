package app.coupon.fetch

import app.coupon.CouponRepository
import app.result.Result
import app.service.ServiceList

/** Fetches the coupons from [couponRepository], with the paging and ordering unchanged. */
class FetchCouponsUseCaseImpl(
    private val couponRepository: CouponRepository
) : FetchCouponsUseCase {

    override suspend fun fetchCoupons(
        pageNumber: Int,
        pageSize: Int,
        orderBy: String,
        orderType: String
    ): Result<List<ServiceList>> = couponRepository.fetchCoupons(pageNumber, pageSize, orderBy, orderType)
}
