package app.data.preferences

import android.app.Application
import android.content.Context
import app.domain.preferences.AppPreferences
import appinfo.AppInfo
import preferences.PreferenceStore

/**
 * [AppPreferences] of the installed app: its text settings live in the app's own preferences file
 * (the one named after the application id, as [appPreferenceStore] keeps its flags in).
 */
class AppInfoPreferencesRepository(
    private val appPreferenceStore: PreferenceStore,
    private val applicationInfo: AppInfo,
    private val application: Application
) : AppPreferences {

    private val preferences
        get() = application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)

    override fun getString(key: String): String? = preferences.getString(key, null)

    override fun putString(key: String, value: String?) {
        preferences.edit().apply {
            if (value == null) remove(key) else putString(key, value)
        }.apply()
    }
}
