package app.data.favourites

/**
 * The server's favourite-address endpoints (Retrofit).
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface FavouritesApi
