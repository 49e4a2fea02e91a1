package navigation

import app.navigation.NavigationParams
import app.presentation.settings.DefaultSettingsFlow

/**
 * Starts the settings flow; it opens on the settings list whatever the params.
 */
class SettingsNavigation(private val coordinator: DefaultSettingsFlow) : suspend (NavigationParams?) -> Unit {
    override suspend fun invoke(params: NavigationParams?) = coordinator.start()
}
