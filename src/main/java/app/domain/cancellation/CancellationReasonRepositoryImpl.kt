package app.domain.cancellation

import app.domain.CancellationReasonType
import app.result.Result
import cancellation.CancellationReason

/**
 * The fixed list of cancellation reasons, one per [CancellationReasonType] in its declared order
 * (OTHER last, where the passenger types the text).
 */
class CancellationReasonRepositoryImpl : CancellationReasonRepository {

    override suspend fun getReasons(): Result<List<CancellationReason>> =
        Result.Success(CancellationReasonType.values().map { CancellationReason(it, null) })
}
