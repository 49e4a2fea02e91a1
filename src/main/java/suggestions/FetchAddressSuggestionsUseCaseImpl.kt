package suggestions

import app.domain.address.AddressRepository
import app.domain.address.DomainAddressSuggestionList
import app.domain.location.FetchCurrentCoordinatesUseCase
import app.result.Result
import location.FetchLocationUseCaseImpl

/**
 * Address suggestions for what the user typed, ranked around a place: the addresses of the
 * current booking when there is one, else where the device is now, else nowhere in particular.
 */
class FetchAddressSuggestionsUseCaseImpl(
    private val addresses: AddressRepository,
    private val fetchCurrentCoordinates: FetchCurrentCoordinatesUseCase,
    private val fetchLocationUseCase: FetchLocationUseCaseImpl,
) {

    suspend operator fun invoke(query: String): Result<DomainAddressSuggestionList> {
        val coordinates = fetchLocationUseCase.fetchLocation()
            ?: (fetchCurrentCoordinates() as? Result.Success)?.value
        return addresses.fetchSuggestions(query, coordinates)
    }
}
