package app.domain.notificationtoken

import app.data.notification.NotificationTokenRepository
import app.data.preferences.PreferenceStore
import app.data.userprofile.UserProfileDataSource
import app.domain.auth.AuthUseCase
import app.result.Result
import result.ActionResult

/**
 * Sends the device's push token to the passenger's profile, so ride messages reach this device. Nobody
 * signed in: nothing to register. Whether the token was registered is kept in [preferences].
 */
class RegisterNotificationTokenUseCaseImpl(
    private val notificationTokenRepository: NotificationTokenRepository,
    private val preferences: PreferenceStore,
    private val userProfileDataSource: UserProfileDataSource,
    private val isLoggedInUseCase: AuthUseCase,
) : RegisterNotificationTokenUseCase {

    override suspend fun invoke(): ActionResult {
        if (!isLoggedInUseCase.isLoggedIn()) return ActionResult.Success
        val token = when (val result = notificationTokenRepository.getToken()) {
            is Result.Success -> result.value
            is Result.Failure -> return ActionResult.Failure(result.error)
        }
        val registered = userProfileDataSource.registerNotificationToken(token)
        preferences.putBoolean(KEY_TOKEN_REGISTERED, registered is ActionResult.Success)
        return registered
    }

    companion object {
        const val KEY_TOKEN_REGISTERED = "NOTIFICATION_TOKEN_REGISTERED"
    }
}
