/*
 * Creates the app's default notification channel at high importance each time it is invoked.
 * Repeat calls leave one channel, since an existing channel is only renamed.
 */
package app.domain.notifications

import androidx.core.app.NotificationManagerCompat
import app.domain.preferences.AppPreferences
import notifications.InitializeNotificationsUseCase

/**
 * Start-up step that creates the notification channel ride and account messages are posted on.
 */
class NotificationsUseCaseImpl(
    private val notificationSettingsRepository: NotificationSettingsRepository,
    private val appPreferences: AppPreferences,
) : InitializeNotificationsUseCase {

    override suspend fun invoke() {
        notificationSettingsRepository.createChannel(
            DEFAULT_CHANNEL_ID,
            DEFAULT_CHANNEL_NAME,
            NotificationManagerCompat.IMPORTANCE_HIGH
        )
    }

    companion object {
        /**
         * Messages must be posted with this id to land on the channel created here.
         */
        const val DEFAULT_CHANNEL_ID = "default"
        const val DEFAULT_CHANNEL_NAME = "Notifications"
    }
}
