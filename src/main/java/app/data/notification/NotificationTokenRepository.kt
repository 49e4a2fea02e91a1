package app.data.notification

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.di.modules.NotificationTokenDefaults

/**
 * The push-notification token of this installation and whether the server has it: kept in the
 * preferences file [NotificationTokenDefaults] names.
 */
class NotificationTokenRepository(
    private val application: Application,
    private val defaults: NotificationTokenDefaults
) {

    private val preferences: SharedPreferences
        get() = application.getSharedPreferences(NotificationTokenDefaults.PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The token last received; null before the first one. */
    fun getToken(): String? = preferences.getString(NotificationTokenDefaults.KEY_TOKEN, null)

    /** Keeps a new [token]; a token that changed is not registered with the server yet. */
    fun saveToken(token: String) {
        if (token == getToken()) return
        preferences.edit()
            .putString(NotificationTokenDefaults.KEY_TOKEN, token)
            .putBoolean(NotificationTokenDefaults.KEY_REGISTERED, false)
            .apply()
    }

    /** Whether the server has the kept token. */
    fun isRegistered(): Boolean = preferences.getBoolean(NotificationTokenDefaults.KEY_REGISTERED, false)

    fun setRegistered(registered: Boolean) {
        preferences.edit().putBoolean(NotificationTokenDefaults.KEY_REGISTERED, registered).apply()
    }

    /** Forgets the token (on sign-out), so the next one is registered again. */
    fun clear() {
        preferences.edit().clear().apply()
    }
}
