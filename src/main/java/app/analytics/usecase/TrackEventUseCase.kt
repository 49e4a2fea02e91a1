package app.analytics.usecase

import analytics.AnalyticsEvent

/** Tracks one analytics event. */
interface TrackEventUseCase {
    suspend operator fun invoke(event: AnalyticsEvent)
}
