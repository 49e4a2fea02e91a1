/*
 * Opens system settings screens with platform intents: either the app details page built from the
 * package name or the location source settings.
 */
package navigationimpl

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.context.ContextProvider
import navigation.SystemNavigator

class SystemNavigatorImpl(private val contextProvider: ContextProvider) : SystemNavigator {

    override fun openAppSettings() {
        val packageName = contextProvider.getApplicationContext().packageName
        start(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    override fun openLocationSettings() {
        start(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * The application context has no task, so a start from it needs FLAG_ACTIVITY_NEW_TASK; a
     * start from the activity stays in the current task.
     */
    private fun start(intent: Intent) {
        val activity = contextProvider.getActivity()
        if (activity != null) {
            activity.startActivity(intent)
        } else {
            contextProvider.getApplicationContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
