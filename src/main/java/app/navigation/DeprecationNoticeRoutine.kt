package app.navigation

import analytics.events.DeprecationNoticeUpdateSelectedEvent

/**
 * Dispatches the update-selected event, finishes the current activity and passes the screen name on.
 */
class DeprecationNoticeRoutine(
    private val coordinator: LauncherFlowCoordinatorImpl,
    private val screenName: String,
) {

    suspend fun execute() {
        // Suspends until dispatch returns, so finishing and tracking always come after the event.
        coordinator.dispatcherRunner.dispatch(DeprecationNoticeUpdateSelectedEvent)
        // Does nothing when no activity is held; tracking still runs.
        coordinator.activityHolder.activity?.finish()
        coordinator.screenTracker.track(screenName)
    }
}
