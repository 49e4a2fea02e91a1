/*
 * Gives subclasses no-op pause and save-state callbacks, so implementers such as ActivityTracker
 * override only the events they handle.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle

/**
 * Empty implementations of ActivityLifecycleCallbacks
 */
abstract class ActivityLifecycleAdapter : AppLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        // Noop
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // Noop
    }
}
