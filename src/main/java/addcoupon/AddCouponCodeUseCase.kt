package addcoupon

import app.coupon.CouponRepository
import app.result.Result
import app.service.ServiceList
import com.belronex.core.data.model.coupon.CouponRequestBody
import errors.ErrorInfo
import app.coupon.data.CouponRepository as ApplyCouponRepository

/**
 * Redeems a promo code the passenger typed on the coupons screen. Surrounding blanks are dropped;
 * an empty code fails without asking the server. On success the result is the coupons the code
 * added.
 */
class AddCouponCodeUseCase(private val couponRepository: CouponRepository) : ApplyCouponRepository {

    override suspend fun applyCoupon(code: String): Result<List<ServiceList>> {
        val trimmed = code.trim()
        if (trimmed.isEmpty()) return Result.Failure(ErrorInfo("No coupon code."))
        return couponRepository.redeemCoupon(CouponRequestBody(trimmed))
    }
}
