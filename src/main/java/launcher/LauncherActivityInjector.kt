package launcher

import com.belronex.passengerapp.presentation.launcher.LauncherActivity

/**
 * Injects a [LauncherActivity]. The activity-scoped component implements it (see
 * injectLauncherActivity in the DI component), setting the activity's viewModelFactory.
 */
interface LauncherActivityInjector {
    fun injectLauncherActivity(activity: LauncherActivity)
}
