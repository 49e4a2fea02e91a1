package navigation

import app.navigation.NavigationParams
import app.settings.SettingsNavigator

/**
 * Starts the settings flow; it opens on the settings list whatever the params.
 */
class SettingsNavigation(private val coordinator: SettingsNavigator) : suspend (NavigationParams?) -> Unit {
    override suspend fun invoke(params: NavigationParams?) = coordinator.start(params)
}
