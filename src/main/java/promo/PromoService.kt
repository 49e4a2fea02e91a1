package promo

import app.navigation.NavigationParams
import coupons.CouponResult

/** Promotions of the user's account. */
interface PromoService {

    /** Creates the sign-up promotion the app was opened for ([params]). */
    suspend fun createPromoFromSignUp(params: NavigationParams.Pending): CouponResult
}
