package app.config

import app.navigation.NavigationParams
import app.result.Result

/**
 * What the current screen was opened with.
 */
interface ConfigRepository {
    /** The [NavigationParams] the screen was opened with; a failure when it got none. */
    fun getNavigationParams(): Result<NavigationParams>
}
