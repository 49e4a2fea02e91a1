/*
 * Looks up the current booking's id and asks the server to release its card authorization, turning
 * the outcome into an ActionResult.
 */
package app.data.preauth

import app.booking.BookingRepository
import app.network.NetworkClient
import app.result.Result
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException
import result.ActionResult

/**
 * Releases the current booking's card authorization at the server ([PreAuthApi]) once its
 * authentication failed: the booking stays unconfirmed and holds no authorization.
 */
class PreAuthRepositoryImpl(
    private val client: NetworkClient<PreAuthApi>,
    private val bookingRepository: BookingRepository,
) : PreAuthRepository {

    override suspend fun execute(): ActionResult {
        // Anything other than a Success holding a booking with an id, including a failed lookup,
        // ends here without a network call.
        val id = (bookingRepository.getCurrentBooking() as? Result.Success)?.value?.id
            ?: return ActionResult.Failure(ErrorInfo("No current booking whose authorization to release"))
        return try {
            val response = client.api.releaseAuthorization(id)
            // Any successful answer counts as released. Otherwise the HTTP code is carried both in
            // the message and as the error code.
            if (response.isSuccessful) ActionResult.Success
            else ActionResult.Failure(ErrorInfo("Unable to release the authorization of booking $id (${response.code()})", response.code().toString()))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            ActionResult.Failure(ErrorInfo("Unable to release the authorization of booking $id: ${exception.message}"))
        }
    }
}
