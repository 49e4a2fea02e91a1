package app.data.coupon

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

    /** One page of the passenger's coupons. */
    @GET("v1/coupons")
    suspend fun getCoupons(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderBy") orderBy: String,
        @Query("orderType") orderType: String,
    ): Response<List<CouponResponse>>

    /** Redeems a promo code; the answer is the coupons the code added. */
    @POST("v1/coupons")
    suspend fun redeemCoupon(@Body body: CouponRequestBody): Response<List<CouponResponse>>
}
