package favouriterows

import addressitems.AddressListModel
import addressitems.EmptyFavouriteItem
import addressitems.FavouriteItem
import android.content.Context
import app.address2.buildRow
import app.address2.createItem
import app.navigation.NavigationParams
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.core.presentation.AddressFieldType
import com.sixfiveninetaxis.passengerapp.R
import listitems.ListItem

/**
 * One row of the pickup sheet's favourites: a saved favourite is used as it is ([onItemSelected],
 * by the row's id), its menu opens its actions ([onFavouriteSelected]); an empty home or work
 * slot opens the create-favourite flow for its type ([onCreateFavourite]); the empty custom slot ("pick a destination") opens the destination field
 * ([onAddressFieldChanged]). Other models have no row here (null).
 */
fun mapFavouriteRow(
    context: Context,
    model: AddressListModel,
    onFavouriteSelected: (DomainFavourite) -> Unit,
    onAddressFieldChanged: (AddressFieldType) -> Unit,
    onCreateFavourite: (NavigationParams.CreateFavourite) -> Unit,
    onItemSelected: (String) -> Unit,
): ListItem? = when (model) {
    is FavouriteItem -> createItem(
        id = model.id,
        icon = R.drawable.ic_bookmark,
        title = when (model.favourite.type) {
            DomainFavouriteType.HOME -> context.getString(R.string.favourite_display_name_home)
            DomainFavouriteType.WORK -> context.getString(R.string.favourite_display_name_work)
            DomainFavouriteType.CUSTOM -> model.favourite.name
        },
        subtitle = model.favourite.address.description,
        onClick = onItemSelected,
        onMenuClick = { onFavouriteSelected(model.favourite) },
    )

    is EmptyFavouriteItem -> buildRow(
        context,
        model,
        onClick = {},
        onAddClick = { type ->
            when (type) {
                DomainFavouriteType.CUSTOM -> onAddressFieldChanged(AddressFieldType.DESTINATION)
                else -> onCreateFavourite(NavigationParams.CreateFavourite(type))
            }
        },
        onMenuClick = {},
    )

    else -> null
}
