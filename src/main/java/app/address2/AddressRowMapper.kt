/*
 * Converts address-list models into list rows for display. buildRow picks a row by the model's
 * kind. Section models become header items with a localized title. Suggestions, favourites and
 * recents go through createItem as ADDRESS rows whose clicks report the model id. Empty-favourite
 * placeholders become add rows whose click reports the favourite type instead. Only favourite rows
 * are given the menu callback, so only they show a trailing menu icon.
 */
package app.address2

import android.content.Context
import addressitems.AddressListModel
import addressitems.EmptyFavouriteItem
import addressitems.FavouriteItem
import addressitems.RecentItem
import addressitems.SectionItem
import addressitems.SectionType
import addressitems.SuggestionItem
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.sixfiveninetaxis.passengerapp.R
import java.util.UUID
import listitems.ActionItem
import listitems.AddressHeaderItem
import listitems.ListItem
import app.cell.CellModel
import cellmodels.HeaderModel
import icon.IconModel

/**
 * Returns null for any model kind not matched below, so callers must filter out null rows.
 */
fun buildRow(
    context: Context,
    model: AddressListModel,
    onClick: (String) -> Unit,
    onAddClick: (DomainFavouriteType) -> Unit,
    onMenuClick: (String) -> Unit,
): ListItem? = when (model) {
    is SectionItem -> {
        // The header title comes only from the section type; the when covers every SectionType
        // value, so it needs no default.
        val title = when (model.section) {
            SectionType.SUGGESTIONS -> context.getString(R.string.addresses_screen_label_suggestions)
            SectionType.FAVOURITES -> context.getString(R.string.favourites_label)
            SectionType.RECENTS -> context.getString(R.string.recents_label)
        }

        AddressHeaderItem(model = HeaderModel(title = title))
    }

    is SuggestionItem -> createItem(
        id = model.id,
        icon = R.drawable.ic_map_pin,
        title = model.address.description,
        onClick = onClick,
    )

    is FavouriteItem -> {
        // HOME and WORK always show a fixed localized label and ignore any stored name; only
        // CUSTOM favourites show their own name.
        val title = when (model.favourite.type) {
            DomainFavouriteType.HOME -> context.getString(R.string.favourite_display_name_home)
            DomainFavouriteType.WORK -> context.getString(R.string.favourite_display_name_work)
            DomainFavouriteType.CUSTOM -> model.favourite.name
        }

        // Favourites are the only rows that pass onMenuClick, which gives them a trailing menu
        // icon, and they use the address as a subtitle.
        createItem(
            id = model.id,
            icon = R.drawable.ic_bookmark,
            title = title,
            subtitle = model.favourite.address.description,
            onClick = onClick,
            onMenuClick = onMenuClick,
        )
    }

    is RecentItem -> createItem(
        id = model.id,
        icon = R.drawable.ic_map_pin,
        title = model.item.address.description,
        onClick = onClick,
    )

    is EmptyFavouriteItem -> {
        // Placeholder titles depend only on the missing favourite's type.
        val title = when (model.favouriteType) {
            DomainFavouriteType.HOME -> {
                context.getString(R.string.favourite_empty_state_title_home)
            }
            DomainFavouriteType.WORK -> {
                context.getString(R.string.favourite_empty_state_title_work)
            }
            DomainFavouriteType.CUSTOM -> {
                context.getString(R.string.add_favourite_pick_destination_label)
            }
        }

        // CUSTOM placeholders have a null subtitle, so that cell shows only a title.
        val subtitle = when (model.favouriteType) {
            DomainFavouriteType.HOME -> {
                context.getString(R.string.favourite_empty_state_subtitle_home)
            }
            DomainFavouriteType.WORK -> {
                context.getString(R.string.favourite_empty_state_subtitle_work)
            }
            DomainFavouriteType.CUSTOM -> {
                null
            }
        }

        // HOME and WORK share ADD_PRESET, so consumers can tell preset slots apart from the
        // open-ended custom add row.
        val type = when (model.favouriteType) {
            DomainFavouriteType.HOME,
            DomainFavouriteType.WORK -> AddressRowType.ADD_PRESET

            DomainFavouriteType.CUSTOM -> AddressRowType.ADD_CUSTOM
        }

        // The id is a new random UUID on every call, so this row gets a different id each time the
        // list is rebuilt. Its click reports the favourite type, not the id.
        ActionItem(
            id = UUID.randomUUID().toString(),
            model = CellModel(
                title = title,
                subtitle = subtitle,
                icon = IconModel(
                    drawableRes = R.drawable.ic_plus_circle,
                ),
                onClick = {
                    onAddClick(model.favouriteType)
                },
            ),
            type = type,
        )
    }

    // Models without a row representation produce no item
    else -> null
}

/**
 * Both click lambdas capture id, so a row built with id "s1" calls onClick("s1"). A trailing menu
 * icon appears only when onMenuClick is non-null. The type is always ADDRESS.
 */
fun createItem(
    id: String,
    icon: Int,
    title: String?,
    subtitle: String? = null,
    onClick: (String) -> Unit,
    onMenuClick: ((String) -> Unit)? = null,
) = ActionItem(
    id = id,
    model = CellModel(
        title = title,
        subtitle = subtitle,
        icon = IconModel(icon),
        trailing = onMenuClick?.let { onMenu ->
            IconModel(
                drawableRes = R.drawable.ic_more_vertical,
                onClick = {
                    onMenu(id)
                },
            )
        },
        onClick = {
            onClick(id)
        },
    ),
    type = AddressRowType.ADDRESS,
)
