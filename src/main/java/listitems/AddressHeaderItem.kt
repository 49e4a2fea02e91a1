package listitems

import cellmodels.HeaderModel

/**
 * A section header row of an address list.
 */
data class AddressHeaderItem(
    val model: HeaderModel,
) : ListItem
