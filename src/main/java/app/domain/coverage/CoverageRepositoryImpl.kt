package app.domain.coverage

import app.data.coverage.CoverageDataRepository
import app.result.Result

/** The coverage as the coverage service ([coverageDataRepository]) answers it. */
class CoverageRepositoryImpl(
    private val coverageDataRepository: CoverageDataRepository
) : CoverageRepository {

    override suspend fun fetch(latitude: Double, longitude: Double): Result<Boolean> =
        coverageDataRepository.fetchCoverage(latitude, longitude)
}
