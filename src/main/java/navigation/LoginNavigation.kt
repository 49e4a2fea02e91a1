package navigation

import logincoordinator.LoginCoordinator

/**
 * What the login screen does once the user is signed in: the login coordinator carries on with
 * the flow (the launcher flow decides the next screen).
 */
class LoginNavigation(private val coordinator: LoginCoordinator) : suspend () -> Unit {
    override suspend fun invoke() = coordinator.onLoggedIn()
}
