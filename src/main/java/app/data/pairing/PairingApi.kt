package app.data.pairing

/**
 * The server's pairing endpoints (Retrofit).
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface PairingApi
