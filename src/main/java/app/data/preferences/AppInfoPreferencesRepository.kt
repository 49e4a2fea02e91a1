package app.data.preferences

import android.app.Application
import android.content.pm.ApplicationInfo
import app.domain.preferences.AppPreferences
import preferences.PreferenceStore

/** [AppPreferences] kept in [appPreferenceStore], for the application [applicationInfo] describes. */
class AppInfoPreferencesRepository(
    private val appPreferenceStore: PreferenceStore,
    private val applicationInfo: ApplicationInfo,
    private val application: Application
) : AppPreferences
