package app.data.rating

import app.network.NetworkClient

/** Sends the user's ratings of their rides through the server's [RatingsApi]. */
class RatingsRepositoryImpl(
    private val networkClient: NetworkClient<RatingsApi>
)
