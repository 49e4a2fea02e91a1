/*
 * Keeps the last settings given to updateSettings in memory and hands them back from
 * fetchSettings; before the first update, fetchSettings returns a Failure.
 */
package app.data.usersettings

import app.domain.usersettings.UserSettings
import app.result.Result
import errors.ErrorInfo
import result.ActionResult

/** [UserSettingsDataSource] kept in process memory (one for the whole app). */
class UserSettingsCache : UserSettingsDataSource {

    /**
     * Volatile, so settings written on one thread are seen by fetches on another.
     */
    @Volatile
    private var settings: UserSettings? = null

    /**
     * The stored object itself is returned.
     */
    override suspend fun fetchSettings(): Result<UserSettings> =
        settings?.let { Result.Success(it) } ?: Result.Failure(ErrorInfo("No cached user settings"))

    override suspend fun updateSettings(settings: UserSettings): ActionResult {
        this.settings = settings
        return ActionResult.Success
    }
}
