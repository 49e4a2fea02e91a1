package promo

import app.accountswitch.SwitchType
import app.navigation.NavigationParams
import coupons.CouponResult

/** Promotions of the user's account. */
interface PromoService {

    /** Creates the sign-up promotion the app was opened for ([params]). */
    suspend fun createPromoFromSignUp(params: NavigationParams.Pending): CouponResult

    /** Switches the user to an account of [type] (creating it if needed). */
    suspend fun switchAccount(type: SwitchType): CouponResult
}
