/*
 * Reads the current estimate from the injected EstimatedArrival store on every call and passes its
 * Success or Failure through unchanged.
 */
package app.eta.usecase

import app.data.source.DataSource
import app.eta.model.EstimatedArrival
import app.result.Result

/** The estimate last published to [currentEtaRepository]. */
class FetchCurrentEtaUseCaseImpl(
    private val currentEtaRepository: DataSource<EstimatedArrival>
) : FetchCurrentEtaUseCase<EstimatedArrival> {

    override suspend fun invoke(): Result<EstimatedArrival> = currentEtaRepository.read()
}
