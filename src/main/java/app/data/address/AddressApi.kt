package app.data.address

/**
 * The server's address endpoints (Retrofit), read by [AddressRepositoryImpl].
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface AddressApi
