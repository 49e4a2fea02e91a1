package app.data.account

/**
 * The server's account endpoints (Retrofit).
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface AccountApi
