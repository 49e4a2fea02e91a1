package navigators

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.context.ContextProvider

/**
 * Opens a web address in the browser.
 */
class UrlNavigator(private val contextProvider: ContextProvider) {

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            val activity = contextProvider.getActivity()
            if (activity != null) {
                activity.startActivity(intent)
            } else {
                contextProvider.getApplicationContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (exception: ActivityNotFoundException) {
            // No browser on the device: nothing to open.
        }
    }
}
