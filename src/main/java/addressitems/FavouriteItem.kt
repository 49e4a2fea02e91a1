package addressitems

import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * A saved favourite shown in an address list.
 */
data class FavouriteItem(
    override val id: String,
    val favourite: DomainFavourite,
) : AddressListModel()
