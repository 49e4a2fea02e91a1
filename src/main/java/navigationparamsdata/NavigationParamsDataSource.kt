/*
 * Reads the app's own params back from the current activity's intent. Returns null when no
 * activity is current, or when the extra is absent or not NavigationParams.
 */
package navigationparamsdata

import app.lifecycle.AppLifecycleCallbacks
import app.navigation.NavigationParams

/**
 * Reads the [NavigationParams] under "EXTRA_NAVIGATION_PARAMS" from the current activity's intent.
 */
class NavigationParamsDataSource(private val contextProvider: AppLifecycleCallbacks) {

    @Suppress("DEPRECATION")
    fun getNavigationParams(): NavigationParams? {
        val intent = contextProvider.currentActivity?.intent ?: return null
        // Unparcelling needs the class loader that knows NavigationParams.
        intent.setExtrasClassLoader(NavigationParams::class.java.classLoader)
        return intent.getParcelableExtra(EXTRA_NAVIGATION_PARAMS) as? NavigationParams
    }

    companion object {
        const val EXTRA_NAVIGATION_PARAMS = "EXTRA_NAVIGATION_PARAMS"
    }
}
