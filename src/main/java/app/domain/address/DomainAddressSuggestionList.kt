/*
 * Groups identified address suggestions with their provider, which may be null.
 */
package app.domain.address

import com.belronex.core.domain.model.address.AddressProvider

data class DomainAddressSuggestionList(
    val suggestions: List<DomainAddressSuggestion>,
    val source: AddressProvider?
)
