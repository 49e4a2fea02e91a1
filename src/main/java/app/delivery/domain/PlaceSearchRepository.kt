package app.delivery.domain

import addressdetails.FetchAddressDetailsUseCase
import app.result.Result
import autocomplete.AddressAutoCompleteHelper
import autocomplete.AutoCompleteResult
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The address search of the delivery's address screens: the suggestions for a search term and the
 * full address of a picked suggestion, from the app's address search.
 */
class PlaceSearchRepository(
    private val autoCompleteHelper: AddressAutoCompleteHelper,
    private val fetchAddressDetailsUseCase: FetchAddressDetailsUseCase,
) {
    suspend fun searchPlaces(searchTerm: String?, useCurrentLocation: Boolean): Result<AutoCompleteResult> =
        autoCompleteHelper.fetchSuggestions(searchTerm, useCurrentLocation)

    suspend fun fetchPlaceDetails(placeId: String): Result<DomainAddress> =
        fetchAddressDetailsUseCase.execute(placeId)
}
