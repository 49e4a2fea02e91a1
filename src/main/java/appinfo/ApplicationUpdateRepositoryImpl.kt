/*
 * Combines the server's verdict on the installed version with the store's update check into one
 * update state. The store is asked about an update only after the server has answered and found
 * the version still supported.
 */
package appinfo

import app.result.Result
import app.update.AppUpdateState
import appupdate.AndroidApplicationUpdateDataSource
import appupdate.NetworkApplicationUpdateDataSource

/**
 * The server decides whether the version is deprecated; the store says whether an optional
 * update is there.
 */
class ApplicationUpdateRepositoryImpl(
    private val androidDataSource: AndroidApplicationUpdateDataSource,
    private val networkDataSource: NetworkApplicationUpdateDataSource
) : ApplicationUpdateRepository {

    override suspend fun getUpdateState(): AppUpdateState =
        when (val result = networkDataSource.getApplicationUpdate()) {
            is Result.Failure -> AppUpdateState.Error(result.error)
            is Result.Success -> when {
                // Deprecation wins over any available update; when the server gives no storeUrl,
                // the app's own store page is used.
                result.value.deprecated ->
                    AppUpdateState.Deprecated(result.value.storeUrl ?: androidDataSource.getStoreUrl())
                androidDataSource.isUpdateAvailable() -> AppUpdateState.Ready
                else -> AppUpdateState.Idle
            }
        }
}
