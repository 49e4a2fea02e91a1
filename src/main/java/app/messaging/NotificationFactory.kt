package app.messaging

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import androidx.core.app.NotificationCompat
import app.domain.notifications.NotificationsUseCaseImpl
import com.sixfiveninetaxis.passengerapp.R
import app.result.Result
import locale.LocaleSource
import notification.NotificationData
import java.util.Locale

/**
 * Builds the notification shown for a push message: the app's name (in the user's language, from
 * [localeRepository]) over the message text, on the app's notification channel. Tapping it opens the
 * app with the message's data; the launcher hands a message with a link to the notification router.
 */
class NotificationFactory(
    private val localeRepository: LocaleSource
) {

    suspend fun create(context: Context, notification: NotificationData): Notification {
        val title = localizedContext(context).getString(R.string.app_name)
        val builder = NotificationCompat.Builder(context, NotificationsUseCaseImpl.DEFAULT_CHANNEL_ID)
            .setSmallIcon(R.drawable.img_client_logo)
            .setContentTitle(title)
            .setContentText(notification.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
            .setAutoCancel(true)
            .setTimeoutAfter(notification.ttl)
            .setGroup(notification.channelGroup)
        parseColor(notification.backgroundColor)?.let { builder.setColor(it) }
        openAppIntent(context, notification)?.let { builder.setContentIntent(it) }
        return builder.build()
    }

    private suspend fun localizedContext(context: Context): Context {
        // The user's locale comes first in the list.
        val language = (localeRepository.loadLocales() as? Result.Success)?.value?.firstOrNull()?.language.orEmpty()
        if (language.isBlank()) return context
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(language))
        return context.createConfigurationContext(configuration)
    }

    private fun parseColor(color: String?): Int? =
        color?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    private fun openAppIntent(context: Context, notification: NotificationData): PendingIntent? {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        notification.data?.forEach { (key, value) -> intent.putExtra(key, value) }
        return PendingIntent.getActivity(
            context,
            notification.id.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
