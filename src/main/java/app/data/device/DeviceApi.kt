package app.data.device

/**
 * The server's device registration endpoints (Retrofit).
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface DeviceApi
