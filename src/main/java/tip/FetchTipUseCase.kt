package tip

import app.result.Result

/** The tip the user adds to rides by default. */
interface FetchTipUseCase {
    suspend fun fetchTip(): Result<DomainTip>
}
