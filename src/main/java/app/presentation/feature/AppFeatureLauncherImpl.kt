/*
 * Decides whether a feature exists by asking the package manager for its activity, and starts that
 * activity only when the lookup succeeds, reporting the outcome as a Boolean.
 */
package app.presentation.feature

import android.content.ComponentName
import android.content.pm.PackageManager
import app.context.ContextProvider
import app.navigation.NavigationParams
import app.presentation.startFlow

class AppFeatureLauncherImpl(
    private val contextProvider: ContextProvider
) : AppFeatureLauncher {

    override fun isAvailable(activityClassName: String): Boolean {
        val context = contextProvider.getContext()
        return try {
            // A missing activity makes getActivityInfo throw NameNotFoundException, which is
            // turned into false.
            context.packageManager.getActivityInfo(ComponentName(context, activityClassName), 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun launch(activityClassName: String, params: NavigationParams?): Boolean {
        if (!isAvailable(activityClassName)) return false
        contextProvider.getContext().startFlow(activityClassName, params)
        return true
    }
}
