package app.navigation

import android.app.Activity
import android.content.Intent

/**
 * Starts the app's flows (activities), handing each the [NavigationParams] it opens with under the
 * extra "EXTRA_NAVIGATION_PARAMS".
 */
interface FlowNavigator {

    /** Opens [activityClass], passing [params] when given. */
    fun navigate(activityClass: Class<out Activity>, params: NavigationParams? = null)

    /** Opens the activity named [className] (a class of this app), passing [params] when given. */
    fun navigate(className: String, params: NavigationParams? = null)

    /** Starts [intent] as it is. */
    fun navigate(intent: Intent)

    /** Closes the current flow when the navigator runs on an activity. */
    fun finish()

    companion object {
        const val EXTRA_NAVIGATION_PARAMS = "EXTRA_NAVIGATION_PARAMS"
    }
}
