package app.domain.notifications

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Creates the app's notification channels with the system's notification manager. Creating a
 * channel that already exists only updates its name.
 */
class NotificationSettingsRepository(private val context: Context) {

    fun createChannel(id: String, name: String, importance: Int) {
        val channel = NotificationChannelCompat.Builder(id, importance).setName(name).build()
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }
}
