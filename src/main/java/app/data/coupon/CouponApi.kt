package app.data.coupon

import app.service.ServiceList
import com.belronex.core.data.model.coupon.CouponRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The server's coupon endpoints (Retrofit).
 */
interface CouponApi {

    @POST("v1/coupons")
    suspend fun redeemCoupon(@Body body: CouponRequestBody): Response<List<ServiceList>>

    @GET("v1/coupons")
    suspend fun getCoupons(
        @Query("page") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderBy") orderBy: String,
        @Query("orderType") orderType: String,
    ): Response<List<ServiceList>>
}
