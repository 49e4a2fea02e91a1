package app.navigation

import analytics.events.DeprecationNoticeViewedEvent

/**
 * Dispatches the follow-up event for the deprecation notice.
 */
class DeprecationNoticeFollowUpRoutine(
    private val coordinator: LauncherFlowCoordinatorImpl,
) {

    /**
     * Only dispatches the viewed event; no activity is finished and no screen tracked.
     */
    suspend fun execute() {
        coordinator.dispatcherRunner.dispatch(DeprecationNoticeViewedEvent)
    }
}
