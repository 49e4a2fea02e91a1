package analytics

import app.analytics.AnalyticsDataSource
import dispatch.DispatcherRunner
import intentdata.AndroidIntentDataDataSource

/**
 * Tracks events together with the data of the intent that started the current activity, so
 * launches from a link or campaign are told apart.
 */
class IntentTrackAnalyticsEventUseCase(
    private val intentDataSource: AndroidIntentDataDataSource,
    private val analyticsDataSource: AnalyticsDataSource
) : DispatcherRunner {

    override suspend fun dispatch(event: AnalyticsEvent) {
        analyticsDataSource.track(event, intentDataSource.getIntentData())
    }
}
