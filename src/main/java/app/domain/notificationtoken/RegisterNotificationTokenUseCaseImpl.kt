package app.domain.notificationtoken

import app.data.notification.NotificationTokenRepository
import app.data.userprofile.UserProfileDataSource
import app.result.Result
import errors.ErrorInfo
import preferences.PreferenceStore
import result.ActionResult
import sessionusecase.SessionUseCase
import updatedevice.UpdateDeviceUseCase

/**
 * Sends the device's push token to the passenger's profile, so ride messages reach this device. Nobody
 * signed in: nothing to register. Whether the token was registered is kept in [preferences].
 */
class RegisterNotificationTokenUseCaseImpl(
    private val notificationTokenRepository: NotificationTokenRepository,
    private val preferences: PreferenceStore,
    private val userProfileDataSource: UserProfileDataSource,
    private val isLoggedInUseCase: SessionUseCase,
    private val updateDeviceUseCase: UpdateDeviceUseCase,
) : RegisterNotificationTokenUseCase {

    override suspend fun invoke(): ActionResult {
        if (!isLoggedInUseCase.hasSession()) return ActionResult.Success
        val token = notificationTokenRepository.getToken()
            ?: return ActionResult.Failure(ErrorInfo("No notification token yet."))
        // The token belongs to the signed-in passenger once the server gives their profile; it is
        // registered once the server took it as this device's token.
        val registered = when (val profile = userProfileDataSource.fetchProfile()) {
            is Result.Success -> {
                updateDeviceUseCase.execute(token)
                if (notificationTokenRepository.isRegistered()) ActionResult.Success
                else ActionResult.Failure(ErrorInfo("The server did not take the notification token."))
            }
            is Result.Failure -> ActionResult.Failure(profile.error)
        }
        notificationTokenRepository.setRegistered(registered is ActionResult.Success)
        preferences.putBoolean(KEY_TOKEN_REGISTERED, registered is ActionResult.Success)
        if (registered is ActionResult.Success) preferences.putString(KEY_TOKEN, token)
        return registered
    }

    companion object {
        const val KEY_TOKEN_REGISTERED = "NOTIFICATION_TOKEN_REGISTERED"
        const val KEY_TOKEN = "NOTIFICATION_TOKEN"
    }
}
