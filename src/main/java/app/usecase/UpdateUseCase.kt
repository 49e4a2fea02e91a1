package app.usecase

import app.result.Result
import org.threeten.bp.ZonedDateTime

/** The pickup time kept on the booking being made; a Failure when none is kept (the booking is for now). */
fun interface UpdateUseCase {
    suspend fun pickupTime(): Result<ZonedDateTime>
}
