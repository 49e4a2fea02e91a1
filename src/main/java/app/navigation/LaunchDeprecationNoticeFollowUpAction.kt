/*
 * Wraps the deprecation-notice follow-up routine as a no-argument function that starts it in a
 * coroutine on Dispatchers.IO, so callers never wait for the dispatch.
 */
package app.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * This class is used to trigger the DeprecationNoticeFollowUpRoutine
 */
class LaunchDeprecationNoticeFollowUpAction(
    private val coordinator: LauncherFlowCoordinatorImpl,
) : () -> Unit {

    override operator fun invoke() {
        // A fresh scope per call keeps no Job, so repeated calls dispatch the event repeatedly and
        // nothing here can cancel them.
        CoroutineScope(
            Dispatchers.IO,
        ).launch {
            DeprecationNoticeFollowUpRoutine(coordinator).execute()
        }
    }
}
