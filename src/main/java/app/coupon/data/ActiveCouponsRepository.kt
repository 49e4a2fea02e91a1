package app.coupon.data

import app.result.Result
import app.service.ServiceList

/** Gives the coupons of the passenger that the coupon list shows. */
interface ActiveCouponsRepository {
    suspend fun fetchActiveCoupons(): Result<List<ServiceList>>
}
