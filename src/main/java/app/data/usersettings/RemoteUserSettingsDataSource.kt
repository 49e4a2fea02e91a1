package app.data.usersettings

import app.data.user.UserSettingsApi
import app.network.NetworkClient

/** [UserSettingsDataSource] over the server's [UserSettingsApi]. */
class RemoteUserSettingsDataSource(
    private val networkClient: NetworkClient<UserSettingsApi>
) : UserSettingsDataSource
