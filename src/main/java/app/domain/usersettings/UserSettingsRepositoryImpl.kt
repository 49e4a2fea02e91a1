/*
 * Reads the passenger's settings cache-first and writes them server-first: a fetch asks the remote
 * source only when the cache fails, and an update reaches the cache only after the server accepts
 * it.
 */
package app.domain.usersettings

import app.data.usersettings.UserSettingsDataSource
import app.di.modules.UserSettingsRepositoryDefaults
import app.result.Result
import result.ActionResult

/**
 * The settings from [remoteDataSource], kept in [cache]: settings fetched once are read from the cache
 * until they are changed.
 */
class UserSettingsRepositoryImpl(
    private val remoteDataSource: UserSettingsDataSource,
    private val cache: UserSettingsDataSource,
    private val defaults: UserSettingsRepositoryDefaults,
) : UserSettingsRepository {

    override suspend fun fetchSettings(): Result<UserSettings> {
        val cached = cache.fetchSettings()
        if (cached is Result.Success) return cached
        val remote = remoteDataSource.fetchSettings()
        // Failed remote fetches are not cached, so the next call asks the server again.
        if (remote is Result.Success) cache.updateSettings(remote.value)
        return remote
    }

    override suspend fun updateSettings(settings: UserSettings): ActionResult {
        val result = remoteDataSource.updateSettings(settings)
        if (result is ActionResult.Success) cache.updateSettings(settings)
        return result
    }
}
