package params

import app.navigation.NavigationParams
import app.result.Result

/**
 * Supplies the navigation params a screen was opened with, as a [Result] that fails when there
 * are none.
 */
interface NavigationParamsSource {
    fun getParams(): Result<NavigationParams>
}
