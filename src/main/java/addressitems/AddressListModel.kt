package addressitems

/**
 * One entry of an address search list (a suggestion, a favourite, a recent address, a section
 * header or an empty favourite slot); [id] finds the entry again when its row is tapped.
 */
sealed class AddressListModel {
    abstract val id: String
}
