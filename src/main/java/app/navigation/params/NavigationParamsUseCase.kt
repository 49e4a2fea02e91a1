package app.navigation.params

import app.navigation.NavigationParams

/**
 * Gives the [NavigationParams] the current screen was opened with (the Parcelable under the
 * extra "EXTRA_NAVIGATION_PARAMS"), or null when it was opened without any.
 */
interface NavigationParamsUseCase {
    fun getNavigationParams(): NavigationParams?
}
