package app.di.data

import analyticsservice.AnalyticsService

/**
 * Analytics service binding. Events go through the Snowplow tracker the component builds
 * (TrackingModule); the service itself holds nothing.
 */
class AnalyticsModule {

    fun provideAnalyticsService(): AnalyticsService = object : AnalyticsService {}
}
