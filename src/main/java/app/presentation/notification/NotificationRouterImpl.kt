package app.presentation.notification

import android.app.Application
import app.navigation.FlowNavigator
import app.navigation.LauncherFlowCoordinator
import app.navigation.coupons.ManageCouponsFlowNavigator
import app.navigation.flow.ScreenNavigator
import app.navigation.settings.SettingsFlowNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the destination from the data's "link" (the push message's link, which is also the
 * notification's group): "coupons" opens the coupons, "settings" the settings, in place of the
 * launcher the tap opened; any other link starts the launcher flow, which opens login, onboarding
 * or the booking screen (resuming a current ride).
 */
class NotificationRouterImpl(
    private val application: Application,
    private val flowNavigator: FlowNavigator,
    private val phoneNavigator: ScreenNavigator,
    private val settingsFlowNavigator: SettingsFlowNavigator,
    private val launcherFlowCoordinator: LauncherFlowCoordinator,
    private val manageCouponsFlowNavigator: ManageCouponsFlowNavigator
) : NotificationRouter {

    override suspend fun route(data: Map<String, String>) {
        when (data[KEY_LINK]) {
            LINK_COUPONS -> withContext(Dispatchers.Main) {
                manageCouponsFlowNavigator.openManageCoupons()
                flowNavigator.finish()
            }
            LINK_SETTINGS -> withContext(Dispatchers.Main) {
                settingsFlowNavigator.openSettings()
                flowNavigator.finish()
            }
            else -> launcherFlowCoordinator.start(null)
        }
    }

    companion object {
        /** The data key of the message's link. */
        const val KEY_LINK = "link"
        const val LINK_COUPONS = "coupons"
        const val LINK_SETTINGS = "settings"
    }
}
