/*
 * Models app-update status as ready, idle, deprecated with a store URL, or an error with optional
 * details.
 */
package app.update

import errors.ErrorInfo

sealed class AppUpdateState {
    object Ready : AppUpdateState()
    data class Deprecated(val storeUrl: String) : AppUpdateState()
    object Idle : AppUpdateState()
    data class Error(
        val error: ErrorInfo?
    ) : AppUpdateState()
}
