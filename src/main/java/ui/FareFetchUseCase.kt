package ui

import app.result.Result
import fare.Fare

/** The fare of the booking a screen shows (the prebooking confirmation's current booking). */
interface FareFetchUseCase {
    suspend fun fetch(): Result<Fare>
}
