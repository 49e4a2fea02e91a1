package navigation

import app.navigation.LauncherFlowCoordinator
import app.navigation.NavigationParams
import app.presentation.notification.NotificationRouter
import app.presentation.notification.NotificationRouterImpl

/**
 * What the launcher view model may do with the flow: start it, with the params the launcher was
 * opened with. A tapped push notification opens the launcher with the message's data as extras
 * (app.messaging.NotificationFactory): one with a link goes to [notificationRouter] instead.
 */
class LauncherNavigation(
    private val coordinator: LauncherFlowCoordinator,
    private val notificationRouter: NotificationRouter,
) {

    suspend operator fun invoke(params: NavigationParams?) {
        val extras = (params as? NavigationParams.Extras)?.extras
        if (extras?.getString(NotificationRouterImpl.KEY_LINK) != null) {
            notificationRouter.route(extras.keySet().mapNotNull { key -> extras.getString(key)?.let { key to it } }.toMap())
            return
        }
        coordinator.start(params)
    }
}
