package app.data.eta

/**
 * The server's estimated-arrival endpoints (Retrofit), read by [EstimatedArrivalSourceImpl].
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface EtaApi
