package app.presentation.feature

import app.navigation.NavigationParams

/**
 * Opens a feature of the app by the class name of its activity. Features may be left out of a
 * build, so launching checks first that the feature is there.
 */
interface AppFeatureLauncher {

    fun isAvailable(activityClassName: String): Boolean

    /** Returns false when the feature is not in this build. */
    fun launch(activityClassName: String, params: NavigationParams? = null): Boolean
}
