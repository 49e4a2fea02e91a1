package navigationparamsdata

import app.context.ContextProvider
import app.navigation.NavigationParams

/**
 * Reads the [NavigationParams] under "EXTRA_NAVIGATION_PARAMS" from the current activity's intent.
 */
class NavigationParamsDataSource(private val contextProvider: ContextProvider) {

    @Suppress("DEPRECATION")
    fun getNavigationParams(): NavigationParams? {
        val intent = contextProvider.getActivity()?.intent ?: return null
        intent.setExtrasClassLoader(NavigationParams::class.java.classLoader)
        return intent.getParcelableExtra(EXTRA_NAVIGATION_PARAMS) as? NavigationParams
    }

    companion object {
        const val EXTRA_NAVIGATION_PARAMS = "EXTRA_NAVIGATION_PARAMS"
    }
}
