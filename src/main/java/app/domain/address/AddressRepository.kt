package app.domain.address

import app.result.Result

/**
 * Addresses from the address service: the suggestions for what the user typed.
 */
interface AddressRepository {

    /**
     * The addresses matching [query], the nearest first when [coordinates] are known.
     */
    suspend fun fetchSuggestions(query: String, coordinates: DomainCoordinates?): Result<DomainAddressSuggestionList>
}
