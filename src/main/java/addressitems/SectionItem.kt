package addressitems

/**
 * A header that starts the [section] group of an address list.
 */
data class SectionItem(
    override val id: String,
    val section: SectionType,
) : AddressListModel()
