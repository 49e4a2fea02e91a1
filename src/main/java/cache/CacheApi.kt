package cache

/**
 * Retrofit service of the server's cache endpoints. The component keeps a client for it
 * (cacheApiClient); no caller uses an endpoint of it yet.
 */
interface CacheApi
