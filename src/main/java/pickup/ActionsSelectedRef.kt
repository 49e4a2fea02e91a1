/*
 * Finds a favourite by id and selects it only when the lookup returns a FavouriteItem.
 */
package pickup

import addressitems.FavouriteItem

internal class ActionsSelectedRef(private val receiver: PickupViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        (receiver.findFavouriteById(p0) as? FavouriteItem)?.let { receiver.onFavouriteSelected(it.favourite) }
    }
}
