package addcoupon

import app.coupon.CouponRepository
import app.result.Result
import app.service.ServiceList
import com.belronex.core.data.model.coupon.CouponRequestBody
import errors.ErrorInfo

/**
 * Redeems a promo code the passenger typed on the coupons screen. Surrounding blanks are dropped;
 * an empty code fails without asking the server. On success the result is the passenger's coupons.
 */
class AddCouponCodeUseCase(private val couponRepository: CouponRepository) {

    suspend fun execute(code: String): Result<List<ServiceList>> {
        val trimmed = code.trim()
        if (trimmed.isEmpty()) return Result.Failure(ErrorInfo("No coupon code."))
        return couponRepository.redeemCoupon(CouponRequestBody(trimmed))
    }
}
