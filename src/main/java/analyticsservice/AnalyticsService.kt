package analyticsservice

/** The analytics service the analytics module provides to the component. */
interface AnalyticsService
