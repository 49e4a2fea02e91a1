package app.data.userprofile

/** Where the user's profile is read from: the server ([RemoteUserProfileDataSource]) or the cache ([UserProfileCache]). */
interface UserProfileDataSource
