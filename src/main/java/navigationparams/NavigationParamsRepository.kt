package navigationparams

import app.navigation.NavigationParams
import app.result.Result

/**
 * The navigation params of the current activity's intent.
 */
interface NavigationParamsRepository {
    fun getNavigationParams(): Result<NavigationParams>
}
