/*
 * Pairs an address with a string identifier for use as a suggestion.
 */
package app.domain.address

import com.belronex.core.domain.model.address.DomainAddress

data class DomainAddressSuggestion(
    val id: String,
    val address: DomainAddress
)
