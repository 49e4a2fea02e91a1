package app.presentation.favourites

import com.belronex.core.domain.model.favourites.DomainFavouriteType

/** Opens the add-favourite flow, for a given type or (null) a custom favourite. */
interface FavouritesFlow {
    fun startAddFavourite(favouriteType: DomainFavouriteType?)
}
