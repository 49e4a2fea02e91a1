package app.navigation.elnovia

import app.navigation.FlowNavigator
import app.navigation.NavigationParams
import com.belronex.passengerapp.presentation.launcher.LauncherActivity

/**
 * Opens the tracking of a ride: the launcher is started with [NavigationParams.ElnoVia] and shows
 * the ride with that id.
 */
class ElnoViaFlowNavigator(
    private val flowNavigator: FlowNavigator
) {

    fun openRide(rideId: String) {
        flowNavigator.navigate(LauncherActivity::class.java, NavigationParams.ElnoVia(rideId))
    }
}
