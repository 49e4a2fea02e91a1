/*
 * Renders an address suggestion list in Compose. AddressSuggestions observes a LiveData of list
 * items and, once it holds a value, passes them to AddressesSuggestionList, which draws them in
 * order. Header items become a titled row with a divider. Action items become icon-and-text rows
 * whose title color depends on the row type, with a divider unless the next item is a header. A
 * separate cell shows an attribution image just for the GOOGLE provider.
 */
package app.cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LiveData
import app.address2.AddressRowType
import app.theme.AppDimens
import app.theme.LocalColors
import com.belronex.core.domain.model.address.AddressProvider
import com.sixfiveninetaxis.passengerapp.R
import listitems.ActionItem
import listitems.AddressHeaderItem
import listitems.ListItem

@Composable
fun AddressHeaderRow(
    item: AddressHeaderItem
) {
    // The title and an inset divider stack vertically, so each header is underlined.
    Column {
        HeaderCell(title = item.model.title, color = LocalColors.current.onSecondary)
        Divider(
            modifier = Modifier.padding(horizontal = AppDimens.dimen66),
            color = LocalColors.current.onBackground
        )
    }
}

@Composable
fun ActionAddressRow(item: ActionItem, showDivider: Boolean = false) {

    val colors = LocalColors.current
    val customColors = LocalCustomColors.current

    // As an expression without an else branch, this when must cover every AddressRowType value, so
    // adding a value means adding a branch here before it compiles.
    val contentTitleColor = when (item.type) {
        AddressRowType.ADDRESS -> {
            colors.onPrimary
        }
        AddressRowType.ADD_CUSTOM -> {
            customColors.h()
        }
        AddressRowType.ADD_PRESET -> {
            colors.onPrimary
        }
    }
    // Both icon tints are fixed per row: the start icon uses the same custom color as ADD_CUSTOM
    // titles, and the end icon uses the background color.
    val cellColors = SimpleCellColors(
        titleColor = contentTitleColor,
        subtitleColor = colors.secondary,
        startIconTint = customColors.h(),
        endIconTint = colors.background
    )

    // The leading and trailing slot lambdas are built only when the item has that icon; otherwise
    // null is passed for the slot.
    ActionRow(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.padding_medium),
            end = dimensionResource(R.dimen.padding_xsmall)
        ),
        leading = item.data.leadingIcon?.let {
            { iconModifier ->
                ActionIcon(
                    modifier = iconModifier,
                    icon = it,
                    tint = cellColors.startIconTint
                )
            }
        },
        content = { contentModifier ->
            AddressRowContent(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.padding_default))
                    .then(contentModifier),
                data = item.data,
                colors = cellColors
            )
        },
        trailing = item.data.trailingIcon?.let {
            { iconModifier ->
                ActionIcon(
                    modifier = iconModifier,
                    icon = it,
                    tint = cellColors.endIconTint
                )
            }
        },
        spacing = item.data.spacing,
    )
    // The default is false; AddressesSuggestionList decides this per row from the item that
    // follows.
    if (showDivider) {
        Divider(
            modifier = Modifier.padding(
                start = AppDimens.dimen01,
                end = dimensionResource(id = R.dimen.padding_medium)
            )
        )
    }
}

@Composable
fun PoweredByGoogleCell(
    modifier: Modifier = Modifier,
    provider: AddressProvider?
) {
    // Any provider other than GOOGLE, including null, yields no drawable, and then no Image is
    // emitted at all.
    val icon = when (provider) {
        AddressProvider.GOOGLE -> R.drawable.img_powered_by_google
        else -> null
    }
    icon?.let {
        Image(
            modifier = modifier,
            painter = painterResource(icon),
            contentDescription = null
        )
    }
}

@Composable
fun AddressSuggestions(
    addressesLiveData: LiveData<List<ListItem>>,
    modifier: Modifier = Modifier
) {
    // The state value is null while the LiveData holds no value, and in that case nothing is
    // drawn.
    val addressList = addressesLiveData.observeAsState().value
    addressList?.let { nnAddressList ->
        AddressesSuggestionList(
            modifier = modifier,
            items = nnAddressList
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddressesSuggestionList(
    modifier: Modifier = Modifier,
    items: List<ListItem>
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Tapping the list dismisses the soft keyboard
    Column(modifier = Modifier
        .pointerInput(Unit) {
            detectTapGestures(onTap = {
                keyboardController?.hide()
            })
        }
        .then(modifier)
    ) {
        // getOrNull gives null for the last item, so the lookahead never goes out of range.
        items.forEachIndexed { index, listItem ->
            val next = items.getOrNull(index + 1)
            // Any other ListItem subtype draws nothing here.
            when (listItem) {
                is AddressHeaderItem -> {
                    AddressHeaderRow(item = listItem)
                }
                is ActionItem -> {
                    // For [Header A, Action 1, Action 2, Header B, Action 3], Action 1 gets a
                    // divider, Action 2 does not because Header B follows it, and Action 3 does
                    // because null is not a header.
                    val divider = next !is AddressHeaderItem
                    ActionAddressRow(
                        item = listItem,
                        showDivider = divider
                    )
                }
            }
        }
    }
}
