package app.data.rating

/**
 * The server's rating endpoints (Retrofit), read by [RatingsRepositoryImpl].
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface RatingsApi
