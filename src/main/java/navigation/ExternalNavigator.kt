package navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.context.ContextProvider

/**
 * Opens things outside the app: a web address in the browser, or this app's page in the store.
 */
class ExternalNavigator(private val contextProvider: ContextProvider) {

    /** False when no app on the device can open [url]. */
    fun openUrl(url: String): Boolean = start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** The store page of this app; the web page of the store when no store app is installed. */
    fun openStore(): Boolean {
        val packageName = contextProvider.getApplicationContext().packageName
        return start(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))) ||
            openUrl("https://play.google.com/store/apps/details?id=$packageName")
    }

    private fun start(intent: Intent): Boolean {
        val activity = contextProvider.getActivity()
        return try {
            if (activity != null) {
                activity.startActivity(intent)
            } else {
                contextProvider.getApplicationContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            true
        } catch (exception: ActivityNotFoundException) {
            false
        }
    }
}
