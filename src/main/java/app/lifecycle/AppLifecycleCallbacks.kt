package app.lifecycle

import android.app.Application
import android.content.Context
import app.activity.ActivityHolder

/**
 * [Application.ActivityLifecycleCallbacks] with [currentActivity]'s context when set
 */
interface AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Global application context. If in an Activity, will return the current Activity
     * until it is destroyed
     */
    val context: Context

    /**
     * The current Activity observed, if any
     */
    val currentActivity: ActivityHolder?

    /**
     * Calling app
     */
    val application: Application
}
