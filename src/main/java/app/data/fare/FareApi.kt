package app.data.fare

/**
 * The server's fare endpoints (Retrofit).
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface FareApi
