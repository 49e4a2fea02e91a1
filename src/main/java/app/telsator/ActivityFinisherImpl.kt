/*
 * Closes whichever activity the lifecycle callbacks report as current; each entry point does
 * nothing when no activity is current.
 */
package app.telsator

import app.lifecycle.AppLifecycleCallbacks
import app.navigation.NavigationParams

internal class ActivityFinisherImpl(
    private val activityProvider: AppLifecycleCallbacks
) : ActivityFinisher {

    override suspend fun start(params: NavigationParams?) {
        // runOnUiThread makes the finish run on the UI thread whichever thread start is called
        // from.
        activityProvider.currentActivity?.runOnUiThread { finish() }

        activityProvider.currentActivity?.runOnUiThread { finish() }
    }

    override fun finish() = activityProvider.currentActivity?.finish() ?: Unit

    override fun onAddPaymentMethodDismiss() =
        activityProvider.currentActivity?.runOnUiThread { finish() } ?: Unit
}
