package bookingsync

import result.ActionResult

/** Brings the booking kept by the app in line with the current booking on the server. */
interface SyncCurrentBookingUseCase {

    suspend fun sync(): ActionResult
}
