package app.settings

import app.lifecycle.AppLifecycleCallbacks

/**
 * Navigator of the settings activity. Its graph is set on the activity's nav host
 * (R.id.activity_settings_nav_host) by TaskRunnable kind 13, on the UI thread.
 */
class SettingsNavigator(
    /** The current activity, read by TaskRunnable to find the settings nav host. */
    @JvmField val activityProvider: AppLifecycleCallbacks
)
