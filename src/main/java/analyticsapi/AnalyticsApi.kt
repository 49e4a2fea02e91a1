package analyticsapi

/**
 * Retrofit service of the server's analytics endpoints. The component keeps a client for it
 * (analyticsApiClient); no caller uses an endpoint of it yet.
 */
interface AnalyticsApi
