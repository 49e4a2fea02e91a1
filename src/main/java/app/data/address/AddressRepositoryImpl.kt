/*
 * Turns an address search into domain suggestions. It makes one AddressApi call with the query and
 * optional position, maps the body's suggestions to DomainAddressSuggestion items, and matches the
 * body's provider name to an AddressProvider. Network and setup exceptions become Result.Failure,
 * and coroutine cancellation is rethrown so the caller's coroutine still stops.
 */
package app.data.address

import app.domain.address.AddressRepository
import app.domain.address.DomainAddressSuggestion
import app.domain.address.DomainAddressSuggestionList
import app.domain.address.DomainCoordinates
import app.network.NetworkClient
import app.result.Result
import com.belronex.core.domain.model.address.AddressProvider
import com.belronex.core.domain.model.address.DomainAddress
import errors.ErrorInfo
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * [AddressRepository] over the server's [AddressApi]. Suggestions without an id are left out; an
 * address has coordinates only when the service sends both of them.
 */
class AddressRepositoryImpl(
    private val networkClient: NetworkClient<AddressApi>
) : AddressRepository {

    override suspend fun fetchSuggestions(
        query: String,
        coordinates: DomainCoordinates?
    ): Result<DomainAddressSuggestionList> {
        val response = try {
            // With no coordinates, both position arguments are null, and Retrofit leaves null
            // query parameters out of the URL.
            networkClient.api.getSuggestions(query, coordinates?.latitude, coordinates?.longitude)
        } catch (exception: IOException) {
            return Result.Failure(ErrorInfo(exception.message))
        } catch (exception: CancellationException) {
            // Kotlin's CancellationException is an IllegalStateException, so this catch must come
            // before the next one, or a cancelled search would come back as a Failure.
            throw exception
        } catch (exception: IllegalStateException) {
            // No base URL is set
            return Result.Failure(ErrorInfo(exception.message))
        }
        val body = response.body()
        // A success status with no body also fails; the failure carries the HTTP status as text,
        // for example "503".
        if (!response.isSuccessful || body == null) {
            return Result.Failure(ErrorInfo("Unable to fetch address suggestions", response.code().toString()))
        }
        // A missing suggestions list gives a Success with no items, not a Failure.
        val suggestions = body.suggestions.orEmpty().mapNotNull { suggestion ->
            val id = suggestion.id ?: return@mapNotNull null
            val latitude = suggestion.latitude
            val longitude = suggestion.longitude
            DomainAddressSuggestion(
                id,
                DomainAddress(
                    description = suggestion.description,
                    coordinates = if (latitude != null && longitude != null) DomainCoordinates(latitude, longitude) else null,
                    countryCode = suggestion.countryCode,
                    zip = suggestion.zip,
                )
            )
        }
        // Matching ignores case; a missing or unknown provider name gives a null provider and does
        // not fail the search.
        val provider = AddressProvider.values().firstOrNull { it.name.equals(body.provider, ignoreCase = true) }
        return Result.Success(DomainAddressSuggestionList(suggestions, provider))
    }
}
