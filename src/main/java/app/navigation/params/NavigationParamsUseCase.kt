package app.navigation.params

import app.navigation.NavigationParams
import app.result.Result
import session.SessionProvider
import params.NavigationParamsSource

/**
 * Gives the [NavigationParams] the current screen was opened with (the Parcelable under the
 * extra "EXTRA_NAVIGATION_PARAMS", or its other extras as NavigationParams.Extras); Failure when
 * it was opened without any. It is also the [NavigationParamsSource] the flow view models load from.
 */
interface NavigationParamsUseCase : NavigationParamsSource, SessionProvider {
    override fun getNavigationParams(): Result<NavigationParams>

    override fun getParams(): Result<NavigationParams> = getNavigationParams()
}
