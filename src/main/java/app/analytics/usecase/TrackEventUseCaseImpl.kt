package app.analytics.usecase

import analytics.AnalyticsEvent
import app.analytics.AnalyticsDataSource

/** Sends the event to [analyticsDataSource] as it is, with no extra properties. */
class TrackEventUseCaseImpl(
    private val analyticsDataSource: AnalyticsDataSource
) : TrackEventUseCase {

    override suspend fun invoke(event: AnalyticsEvent) {
        analyticsDataSource.track(event)
    }
}
