/*
 * The full address is fetched from the address service and turned into a Result. Success needs
 * both a 2xx status and a non-null body. Any other response becomes a Failure that carries the
 * status code.
 */
package addressdetails

import app.network.NetworkClient
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException

/** The full address of a suggestion, from the address service ([AddressDetailsApi]). */
class FetchAddressDetailsUseCaseImpl(private val client: NetworkClient<AddressDetailsApi>) : FetchAddressDetailsUseCase {

    override suspend fun execute(placeId: String): Result<DomainAddress> = try {
        val response = client.api.getAddressDetails(placeId)
        val address = response.body()
        if (response.isSuccessful && address != null) Result.Success(address)
        else Result.Failure(ErrorInfo("Unable to fetch address details (${response.code()})", response.code().toString()))
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so that the calling coroutine still stops, instead of the
        // cancellation being reported as a failed lookup.
        throw exception
    } catch (exception: Exception) {
        // Network and parsing exceptions become a Failure with no status code.
        Result.Failure(ErrorInfo("Unable to fetch address details: ${exception.message}"))
    }
}
