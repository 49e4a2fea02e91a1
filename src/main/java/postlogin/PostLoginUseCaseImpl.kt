package postlogin

import app.domain.account.AccountRepository
import device.DeviceRepository
import errors.ErrorInfo
import modules.LoginNavigationCallback
import onboardingflag.OnboardingFlagRepository
import result.ActionResult
import userdata.UserDataRepository

/**
 * After sign-in: what was kept for a previous user is dropped. When no session was saved after
 * all, the user goes back to login.
 */
class PostLoginUseCaseImpl(
    private val account: AccountRepository,
    private val device: DeviceRepository,
    private val clearUserCache: UserDataRepository,
    private val onboardingFlag: OnboardingFlagRepository,
    private val navigationCallback: LoginNavigationCallback,
) : PostLoginUseCase {

    override suspend fun onLoggedIn(): ActionResult {
        clearUserCache.clear()
        if (!account.isLoggedIn()) {
            navigationCallback(null)
            return ActionResult.Failure(ErrorInfo("No session after login"))
        }
        return ActionResult.Success
    }
}
