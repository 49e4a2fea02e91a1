/*
 * Cancels one booking through the service's cancel endpoint and reports the outcome as an
 * ActionResult: Success on a successful response, Failure with the HTTP code otherwise, or Failure
 * with the exception message when the call throws.
 */
package prebook

import app.network.NetworkClient
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException
import result.ActionResult

/** Cancels a (pre)booking through the booking service ([BookingCancellationApi]). */
class BookingCancellation(private val client: NetworkClient<BookingCancellationApi>) : PrebookDependencies {

    override suspend fun cancel(bookingId: String): ActionResult = try {
        val response = client.api.cancelBooking(bookingId)
        if (response.isSuccessful) ActionResult.Success
        else ActionResult.Failure(ErrorInfo("Unable to cancel booking $bookingId (${response.code()})", response.code().toString()))
    } catch (exception: CancellationException) {
        // Coroutine cancellation is rethrown here, ahead of the general Exception clause, which
        // would otherwise turn it into a Failure.
        throw exception
    } catch (exception: Exception) {
        ActionResult.Failure(ErrorInfo("Unable to cancel booking $bookingId: ${exception.message}"))
    }
}
