package app.settings

import app.core.BaseCoordinator
import app.lifecycle.AppLifecycleCallbacks
import app.navigation.NavigationParams
import app.tasks.TaskRunnable
import app.ui.findNavController
import com.sixfiveninetaxis.passengerapp.R

/**
 * Navigator of the settings activity. [start] sets the settings graph (R.navigation.nav_graph_settings,
 * which opens on the user settings) on the activity's nav host (R.id.activity_settings_nav_host) by
 * TaskRunnable kind 13, on the UI thread.
 */
class SettingsNavigator(
    /** The current activity, read by TaskRunnable to find the settings nav host. */
    @JvmField val activityProvider: AppLifecycleCallbacks
) : BaseCoordinator {

    override suspend fun start(params: NavigationParams?) {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread {
            val graph = activity.findNavController(R.id.activity_settings_nav_host)?.navInflater?.inflate(R.navigation.nav_graph_settings)
            graph?.let { TaskRunnable(this, it).run() }
        }
    }
}
