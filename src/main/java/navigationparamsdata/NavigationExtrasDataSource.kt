package navigationparamsdata

import android.os.Bundle
import app.context.ContextProvider

/**
 * Reads the extras of the current activity's intent, without the app's own navigation params.
 */
class NavigationExtrasDataSource(private val contextProvider: ContextProvider) {

    fun getExtras(): Bundle? {
        val extras = contextProvider.getActivity()?.intent?.extras ?: return null
        return Bundle(extras).apply { remove(NavigationParamsDataSource.EXTRA_NAVIGATION_PARAMS) }
    }
}
