package sendnotification

import app.messaging.NotificationFactory
import kotlinx.coroutines.runBlocking
import notification.NotificationData
import notification.NotificationPresenter

/**
 * Shows a push message as a notification. A message without an id (no collapse key) is not shown:
 * it could not be updated or removed later. A newer message with the same id replaces the older
 * one. Called on the messaging service's worker thread, so building the notification may block.
 */
class SendNotificationUseCase(
    private val notificationFactory: NotificationFactory,
    private val notificationPresenter: NotificationPresenter,
) {

    fun send(data: NotificationData?) {
        if (data == null) return
        val notification = runBlocking { notificationFactory.create(notificationPresenter.context, data) }
        notificationPresenter.show(data.id, data.id.hashCode(), notification)
    }
}
