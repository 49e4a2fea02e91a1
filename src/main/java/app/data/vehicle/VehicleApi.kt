package app.data.vehicle

/**
 * The server's vehicle endpoints (Retrofit).
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface VehicleApi
