package autocomplete

import addressitems.SuggestionItem
import app.domain.address.AddressRepository
import app.domain.location.FetchCurrentCoordinatesUseCase
import app.result.Result

/**
 * Address suggestions from the address service ([addressRepository]), nearest to the device first
 * when [useCurrentLocation] is asked for and the position is known. A blank query gives no entries.
 */
class AddressAutoCompleteHelperImpl(
    private val addressRepository: AddressRepository,
    private val fetchCurrentCoordinatesUseCase: FetchCurrentCoordinatesUseCase,
) : AddressAutoCompleteHelper {

    override suspend fun fetchSuggestions(query: String?, useCurrentLocation: Boolean): Result<AutoCompleteResult> {
        if (query.isNullOrBlank()) return Result.Success(AutoCompleteResult(emptyList(), null))
        val coordinates = if (useCurrentLocation) (fetchCurrentCoordinatesUseCase() as? Result.Success)?.value else null
        return when (val result = addressRepository.fetchSuggestions(query.trim(), coordinates)) {
            is Result.Success -> Result.Success(
                AutoCompleteResult(result.value.suggestions.map { SuggestionItem(it.id, it.address) }, result.value.source)
            )
            is Result.Failure -> result
        }
    }
}
