package navigation

import app.navigation.NavigationParams

/**
 * Opens a screen of the app by its activity class name, handing it navigation params.
 */
interface NavigationRouter {
    fun navigate(activityClassName: String, params: NavigationParams? = null, clearTask: Boolean = false)
}
