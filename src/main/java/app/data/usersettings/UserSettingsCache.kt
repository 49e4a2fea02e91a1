package app.data.usersettings

/** [UserSettingsDataSource] kept in process memory (one for the whole app). */
class UserSettingsCache : UserSettingsDataSource
