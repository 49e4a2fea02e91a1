package routing

import app.navigation.NavigationParams

/** Hands the state of a screen to whoever shows it. */
interface EventRouter {
    fun dispatch(event: NavigationParams)
}
