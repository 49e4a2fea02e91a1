package promo

import android.content.Intent
import android.os.Bundle
import app.accountswitch.SwitchType
import app.login.domain.AccountType
import app.login.domain.LoginUseCase
import app.navigation.NavigationParams
import coupons.CouponResult
import token.TokenRefreshResult

/**
 * Account switches through the sign-in page ([loginUseCase]): a switch opens the page for the
 * account's type, and the page's redirect signs the new account in.
 */
class PromoServiceImpl(
    private val loginUseCase: LoginUseCase
) : PromoService {

    /** A pending sign-up carries no promotion code, so there is nothing to create. */
    override suspend fun createPromoFromSignUp(params: NavigationParams.Pending): CouponResult = CouponResult.Success

    override suspend fun switchAccount(type: SwitchType): CouponResult = signIn(type, null)

    override suspend fun checkParams(type: SwitchType, extras: Bundle): CouponResult =
        signIn(type, extras.getString(KEY_CREDENTIALS))

    override suspend fun handleRedirect(intent: Intent): TokenRefreshResult = loginUseCase.handleRedirect(intent)

    private suspend fun signIn(type: SwitchType, credentials: String?): CouponResult {
        val accountType = when (type) {
            SwitchType.PERSONAL -> AccountType.PERSONAL
            SwitchType.BUSINESS -> AccountType.BUSINESS
        }
        return when (val result = loginUseCase.login(accountType, credentials)) {
            is TokenRefreshResult.Pending, is TokenRefreshResult.Success -> CouponResult.Success
            is TokenRefreshResult.Failure -> CouponResult.Failure(result.error)
            else -> CouponResult.Failure(null)
        }
    }

    private companion object {
        const val KEY_CREDENTIALS = "credentials"
    }
}
