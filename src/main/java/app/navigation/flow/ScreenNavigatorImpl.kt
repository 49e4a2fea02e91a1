/*
 * Builds a system intent for each request and sends it through one start helper. The helper checks
 * that some app resolves the intent, and adds a new-task flag when the context is not an activity.
 * openAppSettings ignores the helper's result.
 */
package app.navigation.flow

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.context.ContextProvider

class ScreenNavigatorImpl(
    private val contextProvider: ContextProvider
) : ScreenNavigator {

    override fun openUrl(url: String): Boolean =
        start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * fromParts escapes the number as the tel URI's scheme-specific part.
     */
    override fun dial(phoneNumber: String): Boolean =
        start(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))

    override fun openAppSettings() {
        val context = contextProvider.getContext()
        start(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }

    private fun start(intent: Intent): Boolean {
        val context = contextProvider.getContext()
        if (intent.resolveActivity(context.packageManager) == null) return false
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
