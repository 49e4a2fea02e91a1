/*
 * Passes a coupon redemption request to the coupon repository and returns its result as it comes.
 */
package app.coupon.usecase

import app.coupon.CouponRepository
import app.result.Result
import app.service.ServiceList
import com.belronex.core.data.model.coupon.CouponRequestBody
import currentbookingusecase.FetchCurrentBookingUseCase

/** Redeems coupons through [couponRepository]; [fetchCurrentBookingUseCase] gives the current booking. */
class CouponUseCaseImpl(
    private val couponRepository: CouponRepository,
    private val fetchCurrentBookingUseCase: FetchCurrentBookingUseCase
) : CouponUseCase {

    /**
     * Nothing is validated, retried or cached here, so any Failure reaches the caller straight
     * from the repository.
     */
    override suspend fun redeemCoupon(couponRequestBody: CouponRequestBody): Result<List<ServiceList>> =
        couponRepository.redeemCoupon(couponRequestBody)
}
