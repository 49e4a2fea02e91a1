package app.di.data

import android.app.Application
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.Subject
import com.snowplowanalytics.snowplow.tracker.Tracker

/**
 * Builds the Snowplow tracker (app/di/modules/TrackerModule.java's buildTracker).
 */
class TrackingModule {

    /**
     * Empty namespace, the app id from analyticsAppId(), and a subject with default settings.
     * Lifecycle events stay off: they need the old android.arch ProcessLifecycleOwner.
     */
    fun provideTracker(appId: String, emitter: Emitter, application: Application): Tracker =
        Tracker.TrackerBuilder(emitter, "", appId, application)
            .base64(true)
            .sessionContext(true)
            .mobileContext(true)
            .applicationCrash(true)
            .screenContext(true)
            .installTracking(true)
            .geoLocationContext(false)
            .lifecycleEvents(false)
            .screenviewEvents(false)
            .subject(Subject.SubjectBuilder().build())
            .build()
}
