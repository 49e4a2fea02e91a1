package app.data.usersettings

/** Where the user's settings are read from: the server ([RemoteUserSettingsDataSource]) or the cache ([UserSettingsCache]). */
interface UserSettingsDataSource
