package app.domain.cancellation

import app.result.Result
import cancellation.CancellationReason

/** The reasons a passenger can pick from when cancelling. */
interface CancellationReasonRepository {

    suspend fun getReasons(): Result<List<CancellationReason>>
}
