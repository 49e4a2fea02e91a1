package app.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation.FlowNavigator
import app.navigation.NavigationParams

/**
 * Starts the app's activity named [className], with [params] under "EXTRA_NAVIGATION_PARAMS" when
 * given; from a non-activity context the activity gets a new task.
 */
internal fun Context.startFlow(className: String, params: NavigationParams? = null) {
    val intent = Intent().setClassName(this, className)
    if (params != null) intent.putExtra(FlowNavigator.EXTRA_NAVIGATION_PARAMS, params)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

internal const val LAUNCHER_ACTIVITY = "com.belronex.passengerapp.presentation.launcher.LauncherActivity"
internal const val SETTINGS_ACTIVITY = "com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity"
internal const val ADD_FAVOURITE_ACTIVITY =
    "com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity"
internal const val MANAGE_FAVOURITES_ACTIVITY =
    "com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity"
