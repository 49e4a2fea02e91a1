package addressitems

/**
 * A recently used address shown in an address list.
 */
data class RecentItem(
    override val id: String,
    val item: RecentAddress,
) : AddressListModel()
