/*
 * Draws the pieces of an address search screen in Compose: a themed spinner, a two-line centred
 * error message, an attribution line for the address source and the result list. SuggestionList
 * walks its items in order, drawing headers as text and action items as rows. Each row and each
 * icon takes taps only when its model carries a click handler. Colours come from the theme's
 * LocalColors and spacing from AppDimens.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.cell.CellModel
import app.theme.AppDimens
import app.theme.LocalColors
import com.belronex.core.domain.model.address.AddressProvider
import com.sixfiveninetaxis.passengerapp.R
import icon.IconModel
import listitems.ActionItem
import listitems.AddressHeaderItem
import listitems.ListItem

/** The spinner shown while a search runs. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, color = LocalColors.current.primary)
}

/** The generic error message shown when a search fails. */
@Composable
fun ErrorView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(AppDimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.generic_error_title),
            color = LocalColors.current.onBackground,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = R.string.generic_error_subtitle),
            color = LocalColors.current.hint,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Names the service that resolved the addresses of the list (the attribution the address provider
 * asks for); nothing is drawn while there is none.
 */
@Composable
fun ResolvedAddressCell(modifier: Modifier = Modifier, provider: AddressProvider?) {
    // The when is used as an expression, so it must cover every AddressProvider value to compile.
    // The null branch leaves the composable before any Text is emitted.
    val name = when (provider) {
        AddressProvider.GOOGLE -> stringResource(id = R.string.addresses_screen_provider_google)
        null -> return
    }
    Text(text = name, modifier = modifier, color = LocalColors.current.hint)
}

/**
 * The rows of an address search: section headers, and tappable address rows with their icon,
 * title and subtitle, and an optional trailing action (the favourite's menu).
 */
@Composable
fun SuggestionList(modifier: Modifier = Modifier, items: List<ListItem>) {
    Column(modifier = modifier) {
        // A plain Column composes every item at once, in list order. Only header and action items
        // draw anything, since there is no else branch.
        items.forEach { item ->
            when (item) {
                is AddressHeaderItem -> Text(
                    text = item.model.title,
                    modifier = Modifier.padding(AppDimens.contentPadding),
                    color = LocalColors.current.hint
                )
                is ActionItem -> AddressRow(item.model)
            }
        }
    }
}

@Composable
private fun AddressRow(model: CellModel) {
    // clickable sits before padding, so the whole padded row takes the tap. With no onClick the
    // modifier is disabled and the row is inert.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = model.onClick != null) { model.onClick?.invoke() }
            .padding(AppDimens.contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        model.icon?.let { RowIcon(it) }
        // weight(1f) gives the text the width left over after both icons, which keeps the trailing
        // icon at the row's end.
        Column(modifier = Modifier.weight(1f).padding(horizontal = AppDimens.contentPadding)) {
            model.title?.let { Text(text = it, color = LocalColors.current.onBackground) }
            model.subtitle?.let { Text(text = it, color = LocalColors.current.hint) }
        }
        model.trailing?.let { RowIcon(it) }
    }
}

@Composable
private fun RowIcon(model: IconModel) {
    // A null description leaves the icon unlabelled for accessibility services, and the fixed tint
    // recolours every drawable with onBackground.
    Icon(
        painter = painterResource(id = model.drawableRes),
        contentDescription = null,
        modifier = Modifier.clickable(enabled = model.onClick != null) { model.onClick?.invoke() },
        tint = LocalColors.current.onBackground
    )
}
