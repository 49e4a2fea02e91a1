package navigation

import android.content.Intent
import app.context.ContextProvider
import app.navigation.NavigationParams

/**
 * Starts the activity from the current activity when there is one, else from the application
 * context as a new task. The params go under the extra "EXTRA_NAVIGATION_PARAMS", where the
 * screens' navigation params source reads them.
 */
class NavigationRouterImpl(private val contextProvider: ContextProvider) : NavigationRouter {

    override fun navigate(activityClassName: String, params: NavigationParams?, clearTask: Boolean) {
        val context = contextProvider.getActivity() ?: contextProvider.getApplicationContext()
        val intent = Intent().setClassName(context, activityClassName)
        if (params != null) intent.putExtra(EXTRA_NAVIGATION_PARAMS, params)
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (contextProvider.getActivity() == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        const val EXTRA_NAVIGATION_PARAMS = "EXTRA_NAVIGATION_PARAMS"
    }
}
