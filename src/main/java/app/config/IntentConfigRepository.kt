package app.config

import app.lifecycle.AppLifecycleCallbacks
import app.navigation.NavigationParams
import app.result.Result
import errors.ErrorInfo

/**
 * Reads the [NavigationParams] from the current activity's intent, where NavigationLauncher puts
 * them under [EXTRA_NAVIGATION_PARAMS].
 */
class IntentConfigRepository(private val activityProvider: AppLifecycleCallbacks) : ConfigRepository {

    override fun getNavigationParams(): Result<NavigationParams> {
        val intent = activityProvider.currentActivity?.intent
            ?: return Result.Failure(ErrorInfo("No current activity"))
        @Suppress("DEPRECATION")
        val params = intent.getParcelableExtra<NavigationParams>(EXTRA_NAVIGATION_PARAMS)
        return params?.let { Result.Success(it) } ?: Result.Failure(ErrorInfo("No navigation params"))
    }

    companion object {
        const val EXTRA_NAVIGATION_PARAMS = "EXTRA_NAVIGATION_PARAMS"
    }
}
