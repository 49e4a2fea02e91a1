package app.data.usersettings

import app.domain.usersettings.UserSettings
import app.result.Result
import result.ActionResult

/** Where the user's settings are read from: the server ([RemoteUserSettingsDataSource]) or the cache ([UserSettingsCache]). */
interface UserSettingsDataSource {

    /** The settings; a Failure when this source has none. */
    suspend fun fetchSettings(): Result<UserSettings>

    /** Stores the changed settings. */
    suspend fun updateSettings(settings: UserSettings): ActionResult
}
