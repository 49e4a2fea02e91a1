package app.data.eta

import app.domain.eta.EstimatedArrivalSource
import app.network.NetworkClient

/** [EstimatedArrivalSource] over the server's [EtaApi]. */
class EstimatedArrivalSourceImpl(
    private val networkClient: NetworkClient<EtaApi>
) : EstimatedArrivalSource
