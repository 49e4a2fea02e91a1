package navigationparamsdata

import android.os.Bundle
import app.lifecycle.AppLifecycleCallbacks

/**
 * Reads the extras of the current activity's intent, without the app's own navigation params.
 */
class NavigationExtrasDataSource(private val contextProvider: AppLifecycleCallbacks) {

    fun getExtras(): Bundle? {
        val extras = contextProvider.currentActivity?.intent?.extras ?: return null
        return Bundle(extras).apply { remove(NavigationParamsDataSource.EXTRA_NAVIGATION_PARAMS) }
    }
}
