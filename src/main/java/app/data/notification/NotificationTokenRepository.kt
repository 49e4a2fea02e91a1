package app.data.notification

import android.app.Application
import app.di.modules.NotificationTokenDefaults

/** The push-notification token of this installation of the app. */
class NotificationTokenRepository(
    private val application: Application,
    private val defaults: NotificationTokenDefaults
)
