package app.domain.analytics

import analytics.InitializeAnalyticsUseCase
import app.analytics.AnalyticsDataSource

/**
 * Start-up step for analytics. The Snowplow tracker behind [analyticsDataSource] is created
 * together with the data source (see TrackerModule), so receiving the data source here is what
 * starts tracking; running the step adds nothing further.
 */
class AnalyticsUseCaseImpl(private val analyticsDataSource: AnalyticsDataSource) : InitializeAnalyticsUseCase {

    override suspend fun invoke() {
        // Tracker already initialised when analyticsDataSource was built.
    }
}
