package autocomplete

import addressitems.AddressListModel
import com.belronex.core.domain.model.address.AddressProvider

/**
 * One answer of the address autocomplete: the list [items] and the [provider] that produced them.
 */
data class AutoCompleteResult(
    val items: List<AddressListModel>,
    val provider: AddressProvider?,
)
