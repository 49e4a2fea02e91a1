package app.ui

import analytics.AnalyticsEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hands [event] to [runner] from this view model's scope, off the main thread, so a screen can
 * report an analytics event without waiting for it; the send is dropped with the view model.
 */
fun ViewModel.dispatch(runner: DispatcherRunner, event: AnalyticsEvent) {
    viewModelScope.launch(Dispatchers.IO) { runner.dispatch(event) }
}

/**
 * Tracks [event] through [runner]: the same fire-and-forget send as [dispatch].
 */
fun ViewModel.trackEvent(runner: DispatcherRunner, event: AnalyticsEvent) = dispatch(runner, event)

/**
 * Reports that a screen was viewed ([event]) through [runner]: the same fire-and-forget send as
 * [dispatch].
 */
fun ViewModel.trackScreen(runner: DispatcherRunner, event: AnalyticsEvent) = dispatch(runner, event)
