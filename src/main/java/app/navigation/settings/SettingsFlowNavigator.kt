/*
 * Opens the settings activity by class name through the FlowNavigator, with no params attached.
 */
package app.navigation.settings

import app.navigation.FlowNavigator

/** Opens the settings screen. */
class SettingsFlowNavigator(
    private val flowNavigator: FlowNavigator
) {

    fun openSettings() {
        flowNavigator.navigate(ACTIVITY)
    }

    private companion object {
        const val ACTIVITY = "com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity"
    }
}
