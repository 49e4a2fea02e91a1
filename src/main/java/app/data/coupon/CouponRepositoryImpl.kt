package app.data.coupon

import app.coupon.CouponRepository
import app.network.NetworkClient
import app.result.Result
import app.service.ServiceList
import com.belronex.core.data.model.coupon.CouponRequestBody
import errors.ErrorInfo
import retrofit2.Response

/**
 * The passenger's coupons as the coupon service ([CouponApi]) keeps them.
 */
class CouponRepositoryImpl(private val client: NetworkClient<CouponApi>?) : CouponRepository {

    override suspend fun redeemCoupon(couponRequestBody: CouponRequestBody): Result<List<ServiceList>> =
        call("redeem coupon") { it.redeemCoupon(couponRequestBody) }

    override suspend fun fetchCoupons(
        pageNumber: Int,
        pageSize: Int,
        orderBy: String,
        orderType: String
    ): Result<List<ServiceList>> = call("fetch coupons") { it.getCoupons(pageNumber, pageSize, orderBy, orderType) }

    private suspend fun call(what: String, request: suspend (CouponApi) -> Response<List<ServiceList>>): Result<List<ServiceList>> {
        val api = client?.api ?: return Result.Failure(ErrorInfo("Coupon service unavailable"))
        return try {
            val response = request(api)
            val body = response.body()
            if (response.isSuccessful && body != null) Result.Success(body)
            else Result.Failure(ErrorInfo("Unable to $what (${response.code()})", response.code().toString()))
        } catch (exception: Exception) {
            Result.Failure(ErrorInfo("Unable to $what: ${exception.message}"))
        }
    }
}
