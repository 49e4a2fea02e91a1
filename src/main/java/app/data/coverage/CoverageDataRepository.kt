package app.data.coverage

import app.network.NetworkClient

/** The areas the service covers, as the server's [CoverageApi] tells them. */
class CoverageDataRepository(
    private val networkClient: NetworkClient<CoverageApi>
)
