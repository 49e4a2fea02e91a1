package app.di.modules

/**
 * Where NotificationTokenRepository keeps the push token it last registered.
 */
object NotificationTokenDefaults {
    const val PREFERENCES_NAME = "notification_token"
    const val KEY_TOKEN = "push_token"
    const val KEY_REGISTERED = "push_token_registered"
}
