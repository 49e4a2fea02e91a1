package cancellation

import app.domain.CancellationReasonType
import app.domain.cancellation.CancellationReasonRepository
import app.result.Result

/**
 * The reasons offered when a booking is cancelled, in the order they are listed. Only OTHER takes
 * a text, which the user types in; none is filled in here.
 */
class FetchCancellationReasonsUseCase : CancellationReasonRepository {

    suspend fun execute(): Result<List<CancellationReason>> =
        Result.Success(CancellationReasonType.values().map { CancellationReason(it, null) })

    override suspend fun getReasons(): Result<List<CancellationReason>> = execute()
}
