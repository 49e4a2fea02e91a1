package prebook

import result.ActionResult

/**
 * What the prebooking screens need besides their data: cancelling the prebooking they show.
 */
interface PrebookDependencies {
    suspend fun cancel(bookingId: String): ActionResult
}
