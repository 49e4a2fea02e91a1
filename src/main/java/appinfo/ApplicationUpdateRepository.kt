package appinfo

import app.update.AppUpdateState

/**
 * Whether this app version may still be used.
 */
interface ApplicationUpdateRepository {

    /**
     * Deprecated(storeUrl) when the version is no longer supported; Ready when a newer version
     * can be installed; Idle when this is the newest; Error when the server can't tell.
     */
    suspend fun getUpdateState(): AppUpdateState
}
