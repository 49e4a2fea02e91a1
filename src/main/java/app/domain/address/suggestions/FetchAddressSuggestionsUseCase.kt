package app.domain.address.suggestions

import app.domain.address.AddressRepository
import app.domain.address.DomainAddressSuggestionList
import app.domain.location.FetchCurrentCoordinatesUseCase
import app.domain.location.FetchLocationUseCase
import app.result.Result

/**
 * Address suggestions for what the user typed, centred on the current booking's location, else on
 * the device's position, else not centred at all.
 */
class FetchAddressSuggestionsUseCase(
    private val addressRepository: AddressRepository,
    private val fetchCurrentCoordinatesUseCase: FetchCurrentCoordinatesUseCase,
    private val fetchLocationUseCase: FetchLocationUseCase,
) {

    suspend operator fun invoke(query: String): Result<DomainAddressSuggestionList> {
        val coordinates = fetchLocationUseCase()
            ?: (fetchCurrentCoordinatesUseCase() as? Result.Success)?.value
        return addressRepository.fetchSuggestions(query, coordinates)
    }
}
