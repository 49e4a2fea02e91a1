package navigation

import analytics.AnalyticsEvent

/** Runs the view model's navigation and tracking off the screen. */
interface DispatcherRunner {

    /** Opens [destination]; returns once it was started. */
    suspend fun navigateTo(destination: Destination)

    /** Sends [event] to analytics. */
    suspend fun track(event: AnalyticsEvent)

    /** Sends [event] to analytics, as [track] does. */
    suspend fun dispatchEvent(event: AnalyticsEvent) = track(event)
}
