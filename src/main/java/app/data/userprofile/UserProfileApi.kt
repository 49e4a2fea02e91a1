package app.data.userprofile

/**
 * The server's user-profile endpoints (Retrofit), read by [RemoteUserProfileDataSource].
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface UserProfileApi
