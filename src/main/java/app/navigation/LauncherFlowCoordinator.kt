package app.navigation

import app.core.BaseCoordinator

/**
 * The start of the app: decides where the launcher sends the user and goes there.
 * [start] takes the params the app was opened with (a notification's, for example) and hands
 * them on to the screen it opens. Login and onboarding come back through [start] when they end.
 */
interface LauncherFlowCoordinator : BaseCoordinator {

    /**
     * Shows the non-cancelable deprecation notice; its button opens [storeUrl].
     */
    fun showDeprecationNotice(storeUrl: String)
}
