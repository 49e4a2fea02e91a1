/*
 * Turns each flow request into an intent built on the wrapped context and hands every intent to
 * the intent launcher. Params, when given, go under FlowNavigator.EXTRA_NAVIGATION_PARAMS. With a
 * null context, the class- and name-based calls do nothing.
 */
package app.navigation

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import app.di.modules.IntentLauncher

/**
 * [FlowNavigator] over a context: the current activity when one is attached, else the Application
 * (then [intentLauncher] starts the activity in a new task).
 */
class ActivityFlowNavigator(
    private val wrapper: ContextWrapper?,
    private val intentLauncher: IntentLauncher
) : FlowNavigator {

    override fun navigate(activityClass: Class<out Activity>, params: NavigationParams?) {
        // Only these overloads check for a null context; navigate(intent) passes straight to the
        // launcher.
        val context = wrapper ?: return
        val intent = Intent(context, activityClass)
        if (params != null) {
            intent.putExtra(FlowNavigator.EXTRA_NAVIGATION_PARAMS, params)
        }
        navigate(intent)
    }

    override fun navigate(className: String, params: NavigationParams?) {
        val context = wrapper ?: return
        val intent = Intent().setClassName(context, className)
        if (params != null) {
            intent.putExtra(FlowNavigator.EXTRA_NAVIGATION_PARAMS, params)
        }
        navigate(intent)
    }

    override fun navigate(intent: Intent) {
        intentLauncher.launch(intent)
    }

    /**
     * On an Application context, or none, this does nothing.
     */
    override fun finish() {
        (wrapper as? Activity)?.finish()
    }
}
