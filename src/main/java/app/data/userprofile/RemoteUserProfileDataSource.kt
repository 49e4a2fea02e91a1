package app.data.userprofile

import app.network.NetworkClient

/** [UserProfileDataSource] over the server's [UserProfileApi]. */
class RemoteUserProfileDataSource(
    private val networkClient: NetworkClient<UserProfileApi>
) : UserProfileDataSource
