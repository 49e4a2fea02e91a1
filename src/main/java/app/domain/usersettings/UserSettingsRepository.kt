package app.domain.usersettings

import app.result.Result
import result.ActionResult

/** The passenger's settings. */
interface UserSettingsRepository {

    suspend fun fetchSettings(): Result<UserSettings>

    /** Sends the changed settings to the server and keeps them. */
    suspend fun updateSettings(settings: UserSettings): ActionResult
}
