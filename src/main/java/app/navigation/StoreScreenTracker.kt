package app.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.lifecycle.AppLifecycleCallbacks
import app.logging.LogContextProvider
import app.logging.PaymentLogger

/**
 * Moves the user on to the store screen of the app: [track] opens the given store URL in
 * whatever handles it (the store app, else a browser). It starts from the application context, in
 * a new task, because the activity that asked is finished just before.
 */
class StoreScreenTracker(private val callbacks: AppLifecycleCallbacks) {

    fun track(storeUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            callbacks.application.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            PaymentLogger.error(LogContextProvider.tagOf(this), "No app opens $storeUrl")
        }
    }
}
