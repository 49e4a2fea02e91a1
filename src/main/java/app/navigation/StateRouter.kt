package app.navigation

/**
 * Routes navigation requests from view models: [NavigationParams.Back] closes the current flow;
 * any other request is handed to the flow at [routes] registered for its type.
 */
class StateRouter(
    private val flowNavigator: FlowNavigator
) {

    private val routes = mutableMapOf<Class<out NavigationParams>, Class<out android.app.Activity>>()

    /** Sends requests of type [paramsType] to [activityClass]. */
    fun register(paramsType: Class<out NavigationParams>, activityClass: Class<out android.app.Activity>) {
        routes[paramsType] = activityClass
    }

    /** Returns false when nothing is registered for [params]. */
    fun route(params: NavigationParams): Boolean {
        if (params is NavigationParams.Back) {
            flowNavigator.finish()
            return true
        }
        val activityClass = routes[params.javaClass] ?: return false
        flowNavigator.navigate(activityClass, params)
        return true
    }
}
