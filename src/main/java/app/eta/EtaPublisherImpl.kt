package app.eta

import app.data.source.DataSource
import app.eta.model.EstimatedArrival

/** Keeps the latest estimate in [currentEtaRepository], where [app.eta.usecase.FetchCurrentEtaUseCase] reads it. */
class EtaPublisherImpl(
    private val currentEtaRepository: DataSource<EstimatedArrival>
) : EtaPublisher<EstimatedArrival> {

    override suspend fun publish(eta: EstimatedArrival) {
        currentEtaRepository.write(eta)
    }

    override suspend fun clear() {
        currentEtaRepository.clear()
    }
}
