package flow

import app.navigation.FlowNavigator
import app.navigation.NavigationParams

/** Opens the flow whose first activity is [className], with the given params. */
class FlowNavigationUseCase(private val flowNavigator: FlowNavigator) {

    suspend operator fun invoke(className: String, params: NavigationParams? = null) {
        flowNavigator.navigate(className, params)
    }
}
