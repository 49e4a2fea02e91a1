package app.navigation

import app.activity.ActivityHolder
import app.lifecycle.AppLifecycleCallbacks

/**
 * The activity a flow acts on: whichever activity is current when [activity] is read, or null when
 * none is.
 */
class CurrentActivityProvider(private val callbacks: AppLifecycleCallbacks) {

    val activity: ActivityHolder?
        get() = callbacks.currentActivity
}
