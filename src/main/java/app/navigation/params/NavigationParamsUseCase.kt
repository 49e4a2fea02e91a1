package app.navigation.params

import app.navigation.NavigationParams
import app.result.Result

/**
 * Gives the [NavigationParams] the current screen was opened with (the Parcelable under the
 * extra "EXTRA_NAVIGATION_PARAMS", or its other extras as NavigationParams.Extras); Failure when
 * it was opened without any.
 */
interface NavigationParamsUseCase {
    fun getNavigationParams(): Result<NavigationParams>
}
