package schedule

import app.result.Result
import org.threeten.bp.ZonedDateTime

/**
 * The pickup date the booking being made is scheduled for; a Success with null when it is for
 * now.
 */
interface ScheduledDateProvider {
    suspend fun fetchScheduledDate(): Result<ZonedDateTime?>
}
