package addressitems

import com.belronex.core.domain.model.address.DomainAddress

/**
 * An autocomplete suggestion. Its [address] may lack coordinates, in which case the details are
 * fetched by [id] when it is picked.
 */
data class SuggestionItem(
    override val id: String,
    val address: DomainAddress,
) : AddressListModel()
