/*
 * Fetches a fare for a booking by mapping the booking to a request body, querying the fare
 * repository and accepting the fare only if the validator passes it. Mapping, fetching and
 * validation each fail with their own message, and the repository is not called when mapping
 * fails.
 */
package app.usecase.fare

import app.booking.Booking2 as Booking
import com.belronex.core.data.model.fare.FetchFareRequestBody
import errors.ErrorInfo
import fare.Fare
import fare.validation.FareValidator
import faredata.FareRepository
import app.result.Result

class FetchFareByBookingUseCaseImpl(
    private val fareRepository: FareRepository,
    private val fareValidator: FareValidator,
    private val requestMapper : (Booking?) -> FetchFareRequestBody?
) : FetchFareByBookingUseCase {

    override suspend fun fetchFare(booking: Booking): Result<Fare> {
        // The let block always returns, so the elvis branch runs only when the mapper yields null.
        requestMapper.invoke(booking)?.let { body ->
            return when (val result = fareRepository.fetchFare(body)) {
                is Result.Success -> {
                    val fare = result.value
                    if (!fareValidator.isValid(fare)) {
                        Result.Failure(ErrorInfo("Fare is invalid."))
                    } else {
                        Result.Success(fare)
                    }
                }

                else -> {
                    // Any result other than Success is replaced by this generic message, so the
                    // repository's own error is not passed on.
                    Result.Failure(ErrorInfo("Problem fetching fare estimation"))
                }
            }
        }?: return Result.Failure(ErrorInfo("Unable to map input data to a valid request body"))
    }
}
