package app.data.tracking

/**
 * The server's ride-tracking endpoints (Retrofit).
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface TrackingApi
