/*
 * Navigates to the fixed navigationFlow destination through the FlowNavigator, passing the
 * optional navigation params on unchanged. An EmailVerificationException is logged rather than
 * rethrown.
 */
package app.navigation2

import android.os.Bundle
import app.destinations.FlowDestinations
import app.error.EmailVerificationException
import app.logging.Logger
import app.logging.tagFor
import app.navigation.FlowNavigator
import app.navigation.NavigationParams

class NavigationLauncher(private val navigator: FlowNavigator) {

    fun navigate(navigationParams: NavigationParams?) {
        val target = FlowDestinations.navigationFlow
        try {
            val extras = Bundle()
            navigationParams?.let { params ->
                extras.putParcelable("EXTRA_NAVIGATION_PARAMS", params)
            }
            navigator.navigate(target, navigationParams)
        } catch (exception: EmailVerificationException) {
            // Only this exception type is swallowed, so anything else thrown by navigate reaches
            // the caller.
            Logger.error(tagFor(this), "Flow unavailable", exception)
        }
    }
}
