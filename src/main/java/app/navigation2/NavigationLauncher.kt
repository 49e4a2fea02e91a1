package app.navigation2

import android.os.Bundle
import app.destinations.FlowDestinations
import app.error.EmailVerificationException
import app.flow.ApiClient
import app.logging.Logger
import app.logging.tagFor
import app.navigation.NavigationParams

class NavigationLauncher(private val navigator: ApiClient) {

    fun navigate(navigationParams: NavigationParams?) {
        // Null params still launch the flow, with an empty Bundle as extras.
        val target = FlowDestinations.navigationFlow
        try {
            val extras = Bundle()
            navigationParams?.let { params ->
                extras.putParcelable("EXTRA_NAVIGATION_PARAMS", params)
            }
            navigator.launch(target, extras)
        } catch (exception: EmailVerificationException) {
            Logger.error(tagFor(this), "Flow unavailable", exception)
        }
    }
}
