package sendnotification

import android.annotation.SuppressLint
import androidx.core.app.NotificationManagerCompat
import app.messaging.NotificationFactory
import notification.NotificationData

/**
 * Shows a push message as a notification. A message without an id (no collapse key) is not shown:
 * it could not be updated or removed later. The notification id is the id's hash, so a newer
 * message with the same key replaces the older one.
 */
class SendNotificationUseCase(
    private val notificationFactory: NotificationFactory,
    private val notificationPresenter: NotificationManagerCompat,
) {

    @SuppressLint("MissingPermission")
    fun send(data: NotificationData?) {
        if (data == null) return
        val notification = notificationFactory.create(data) ?: return
        if (!notificationPresenter.areNotificationsEnabled()) return
        try {
            notificationPresenter.notify(data.id, data.id.hashCode(), notification)
        } catch (exception: SecurityException) {
            // Notifications are not allowed (no POST_NOTIFICATIONS permission): nothing is shown.
        }
    }
}
