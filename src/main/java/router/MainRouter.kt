package router

import app.navigation.NavigationParams

/**
 * Decides the first screen once the app has started: login without a session, the onboarding
 * still to do, else the booking screen (tracking a current ride when there is one).
 */
interface MainRouter {
    suspend fun route(params: NavigationParams?)
}
