package notification

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Posts notifications for the app, when the user lets it.
 */
class NotificationPresenter(private val application: Application) {

    /** The context notifications are built in. */
    val context: Context
        get() = application

    /**
     * Shows [notification] under [tag] and [id], replacing one shown under them before. False when
     * notifications are off for the app or not permitted.
     */
    @SuppressLint("MissingPermission")
    fun show(tag: String, id: Int, notification: Notification): Boolean {
        val manager = NotificationManagerCompat.from(application)
        if (!manager.areNotificationsEnabled()) return false
        return try {
            manager.notify(tag, id, notification)
            true
        } catch (exception: SecurityException) {
            false
        }
    }
}
