package updatedevice

import app.data.notification.NotificationTokenRepository

/**
 * Called when push messaging gave the device a new token: the stored token no longer counts as
 * registered, so the next registration sends the new one to the server.
 */
class UpdateDeviceUseCase(private val notificationTokenRepository: NotificationTokenRepository) {

    suspend fun execute() = notificationTokenRepository.setRegistered(false)
}
