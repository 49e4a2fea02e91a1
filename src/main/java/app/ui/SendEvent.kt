package app.ui

import analytics.AnalyticsEvent
import androidx.lifecycle.ViewModel
import dispatch.DispatcherRunner

/**
 * Sends an analytics event from a coroutine the view model already runs, and returns once it is sent
 * (unlike [dispatch], which launches its own).
 */
suspend fun ViewModel.sendEvent(runner: DispatcherRunner, event: AnalyticsEvent) {
    runner.dispatch(event)
}
