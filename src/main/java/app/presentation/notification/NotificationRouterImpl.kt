package app.presentation.notification

import android.app.Application
import app.navigation.FlowNavigator
import app.navigation.LauncherFlowCoordinator
import app.navigation.NavigationParams
import app.navigation.coupons.ManageCouponsFlowNavigator
import app.navigation.flow.ScreenNavigator
import app.navigation.settings.SettingsFlowNavigator
import app.presentation.LAUNCHER_ACTIVITY

/**
 * Reads the destination from the data's "type": "ride" (with "rideId") tracks the ride, "coupons"
 * opens the coupons, "settings" the settings, "call" (with "phone") the dialler, "update" (with
 * "storeUrl") the update notice; anything else opens the app.
 */
class NotificationRouterImpl(
    private val application: Application,
    private val flowNavigator: FlowNavigator,
    private val phoneNavigator: ScreenNavigator,
    private val settingsFlowNavigator: SettingsFlowNavigator,
    private val launcherFlowCoordinator: LauncherFlowCoordinator,
    private val manageCouponsFlowNavigator: ManageCouponsFlowNavigator
) : NotificationRouter {

    override fun route(data: Map<String, String>): Boolean {
        when (data[KEY_TYPE]) {
            TYPE_RIDE -> {
                val rideId = data[KEY_RIDE_ID] ?: return openApp()
                flowNavigator.navigate(LAUNCHER_ACTIVITY, NavigationParams.ElnoVia(rideId))
            }
            TYPE_COUPONS -> manageCouponsFlowNavigator.openManageCoupons()
            TYPE_SETTINGS -> settingsFlowNavigator.openSettings()
            TYPE_CALL -> {
                val phone = data[KEY_PHONE] ?: return openApp()
                if (!phoneNavigator.dial(phone)) return openApp()
            }
            TYPE_UPDATE -> {
                val storeUrl = data[KEY_STORE_URL] ?: return openApp()
                launcherFlowCoordinator.showDeprecationNotice(storeUrl)
            }
            else -> return openApp()
        }
        return true
    }

    /** Unknown or incomplete data: the app is brought up on its start screen. */
    private fun openApp(): Boolean {
        flowNavigator.navigate(LAUNCHER_ACTIVITY)
        return false
    }

    private companion object {
        const val KEY_TYPE = "type"
        const val KEY_RIDE_ID = "rideId"
        const val KEY_PHONE = "phone"
        const val KEY_STORE_URL = "storeUrl"
        const val TYPE_RIDE = "ride"
        const val TYPE_COUPONS = "coupons"
        const val TYPE_SETTINGS = "settings"
        const val TYPE_CALL = "call"
        const val TYPE_UPDATE = "update"
    }
}
