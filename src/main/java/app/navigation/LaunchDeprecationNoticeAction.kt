package app.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * This class is used to trigger the DeprecationNoticeRoutine
 */
class LaunchDeprecationNoticeAction(
    private val coordinator: LauncherFlowCoordinatorImpl,
    private val screenName: String,
) : () -> Unit {
    override operator fun invoke() {
        // Each call makes a new scope on Dispatchers.IO and returns at once; no Job is kept.
        CoroutineScope(
            Dispatchers.IO,
        ).launch {
            DeprecationNoticeRoutine(coordinator, screenName).execute()
        }
    }
}
