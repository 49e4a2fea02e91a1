package promo

import android.content.Intent
import android.os.Bundle
import app.accountswitch.SwitchType
import app.navigation.NavigationParams
import coupons.CouponResult
import token.TokenRefreshResult

/** Promotions of the user's account. */
interface PromoService {

    /** Creates the sign-up promotion the app was opened for ([params]). */
    suspend fun createPromoFromSignUp(params: NavigationParams.Pending): CouponResult

    /** Switches the user to an account of [type] (creating it if needed). */
    suspend fun switchAccount(type: SwitchType): CouponResult

    /** Switches the user to an account of [type] with the sign-in [extras] a link brought. */
    suspend fun checkParams(type: SwitchType, extras: Bundle): CouponResult

    /**
     * Reads the sign-in page's redirect (request code 444) that a switch or a new account opened and,
     * on success, keeps the new session.
     */
    suspend fun handleRedirect(intent: Intent): TokenRefreshResult
}
