/*
 * Fetches and redeems the passenger's coupons and turns the answers into ServiceList items. Both
 * public methods go through call, which runs the request and maps a successful body with
 * toServiceList. Otherwise call builds a Failure from the HTTP status or the thrown exception, and
 * rethrows coroutine cancellation.
 */
package app.data.coupon

import app.coupon.CouponRepository
import app.network.NetworkClient
import app.result.Result
import app.service.CouponDiscount
import app.service.ServiceList
import com.belronex.core.data.model.coupon.CouponRequestBody
import discount.TipsType
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException
import org.threeten.bp.ZonedDateTime
import retrofit2.Response

/**
 * The coupons of the passenger through [CouponApi]. A refused request gives a Failure carrying the
 * server's error code (COUPON-SERVICE-01 ... 03) when the error body names one.
 */
class CouponRepositoryImpl(private val client: NetworkClient<CouponApi>) : CouponRepository {

    override suspend fun redeemCoupon(couponRequestBody: CouponRequestBody): Result<List<ServiceList>> =
        call("Unable to redeem coupon") { client.api.redeemCoupon(couponRequestBody) }

    override suspend fun fetchCoupons(
        pageNumber: Int,
        pageSize: Int,
        orderBy: String,
        orderType: String
    ): Result<List<ServiceList>> =
        call("Unable to fetch coupons") { client.api.getCoupons(pageNumber, pageSize, orderBy, orderType) }

    /**
     * The what text starts every failure message, so the caller can tell which request failed.
     */
    private suspend fun call(
        what: String,
        request: suspend () -> Response<List<CouponResponse>>
    ): Result<List<ServiceList>> = try {
        val response = request()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Result.Success(body.mapNotNull(::toServiceList))
        } else {
            // The error code is the first "code" string in the error body, for example
            // {"code":"COUPON-SERVICE-02"} gives COUPON-SERVICE-02. It is null when the body has
            // no such member, and the message then shows only the status, such as "Unable to
            // redeem coupon (400)".
            val code = response.errorBody()?.string()?.let { ERROR_CODE.find(it)?.groupValues?.get(1) }
            Result.Failure(ErrorInfo("$what (${response.code()})", code))
        }
    } catch (exception: CancellationException) {
        // Cancellation must pass through before the catch-all below turns it into a Failure.
        throw exception
    } catch (exception: Exception) {
        // Every other exception, network or parsing, becomes a Failure with its message appended.
        Result.Failure(ErrorInfo("$what: ${exception.message}"))
    }

    /** Coupons without an id can't be shown or told apart, so they are left out. */
    private fun toServiceList(response: CouponResponse): ServiceList? {
        val id = response.id ?: return null
        // The type match ignores case, so "percentage" gives PERCENTAGE. A missing type stays
        // null, and any other text gives UNKNOWN.
        val type = when (response.discountType?.uppercase()) {
            "PERCENTAGE" -> TipsType.PERCENTAGE
            "CURRENCY" -> TipsType.CURRENCY
            null -> null
            else -> TipsType.UNKNOWN
        }
        // The discount is null only when both value and type are missing; a value without a type
        // keeps a null type.
        val discount = if (response.discountValue != null || type != null) {
            CouponDiscount(response.discountValue, type)
        } else null
        // An expiry date that doesn't parse becomes null instead of failing the whole list.
        val expiryDate = response.expiryDate?.let { runCatching { ZonedDateTime.parse(it) }.getOrNull() }
        return ServiceList(id, response.name, discount, expiryDate)
    }

    companion object {
        private val ERROR_CODE = Regex("\"code\"\\s*:\\s*\"([^\"]+)\"")
    }
}
