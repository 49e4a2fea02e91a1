package app.data.history

/**
 * The server's booking-history endpoints (Retrofit).
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface HistoryApi
