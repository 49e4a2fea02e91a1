/*
 * Passes the repository's result through unchanged; the interface's getParams also ends here.
 */
package app.navigation.params

import app.navigation.NavigationParams
import app.result.Result
import navigationparams.NavigationParamsRepository

class NavigationParamsUseCaseImpl(
    private val repository: NavigationParamsRepository
) : NavigationParamsUseCase {

    override fun getNavigationParams(): Result<NavigationParams> = repository.getNavigationParams()
}
