package addressitems

import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * A favourite slot of [favouriteType] with nothing saved yet; its row offers to add one.
 */
data class EmptyFavouriteItem(
    override val id: String,
    val favouriteType: DomainFavouriteType,
) : AddressListModel()
