package app.domain.fare

import app.result.Result
import fare.Fare

/** The fare of the current booking. */
interface FareUseCase {

    suspend fun getFare(): Result<Fare>
}
