package app.data.user

/**
 * The server's user endpoints (Retrofit).
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface UserApi
