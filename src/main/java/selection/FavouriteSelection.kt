package selection

import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Which favourite address slot the user is filling in.
 */
sealed class FavouriteSelection {
    /** A slot of the given type was picked. */
    data class Selected(val type: DomainFavouriteType) : FavouriteSelection()
}
