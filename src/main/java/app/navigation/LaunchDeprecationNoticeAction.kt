package app.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kw.o0_2

/**
 * This class is used to trigger the DeprecationNoticeRoutine
 */
class LaunchDeprecationNoticeAction(
    private val coordinator: LauncherFlowCoordinatorImpl,
    private val screenName: String,
) : () -> Unit {
    override operator fun invoke() {
        // Each call makes a new scope on o0_2.c and returns at once; no Job is kept.
        CoroutineScope(
            o0_2.c,
        ).launch {
            DeprecationNoticeRoutine(coordinator, screenName).execute()
        }
    }
}
