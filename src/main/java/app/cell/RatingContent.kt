/*
 * Renders payment-method list entries as cells. RatingRoute picks a layout from the runtime type
 * of each list item: item models go to RatingSection with trailing content, and action models go
 * to RatingModelContent. Both build a RatingCell from an optional icon image and an ItemCell
 * title, and pass the model's click handlers through unchanged. RatingDefaultSection reuses
 * RatingSection with an empty trailing slot.
 */
package app.cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.item.ItemTrailingModel
import app.payment.methods.PaymentMethodActionModel
import app.payment.methods.PaymentMethodItemModel
import app.payment.methods.PaymentMethodListItem
import app.theme.AppDimens
import com.sixfiveninetaxis.passengerapp.R

@Composable
fun RatingRoute(
    modifier: Modifier = Modifier,
    viewModel: PaymentMethodListItem,
) {
    // Any other PaymentMethodListItem subtype renders nothing.
    when (viewModel) {
        is PaymentMethodItemModel -> RatingSection(
            modifier = modifier,
            model = viewModel,
            content = { ItemTrailingContent(it, viewModel as ItemTrailingModel) },
        )

        is PaymentMethodActionModel -> RatingModelContent(
            modifier = modifier,
            model = viewModel
        )

        else -> Unit
    }
}

@Composable
internal fun RatingModelContent(
    modifier: Modifier = Modifier,
    model: PaymentMethodActionModel,
) {
    // When the model has no icon, the icon slot is null. Otherwise the image is inset 4dp from the
    // start within the icon size.
    RatingCell(
        modifier = modifier,
        icon = model.icon?.let { icon ->
            @Composable { iconModifier: Modifier ->
                Image(
                    painterResource(icon),
                    contentDescription = null,
                    modifier = iconModifier.then(Modifier.size(AppDimens.iconSize).padding(start = 4.dp)),
                    contentScale = ContentScale.Inside,
                )
            }
        },
        content = {
            ItemCell(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default)).then(it),
                model = CellModel(title = model.text),
            )
        },
        onClick = model.onClick
    )
}

@Composable
internal fun RatingSection(
    modifier: Modifier = Modifier,
    model: PaymentMethodItemModel,
    content: (@Composable (Modifier) -> Unit)? = null,
) {
    // Compared with RatingModelContent, this adds a subtitle, a trailing slot and a long-press
    // handler taken from the model.
    RatingCell(
        modifier = modifier,
        icon = model.icon?.let { icon ->
            @Composable { iconModifier: Modifier ->
                Image(
                    painterResource(icon),
                    contentDescription = null,
                    modifier = iconModifier.then(Modifier.size(AppDimens.iconSize).padding(start = 4.dp)),
                    contentScale = ContentScale.Inside,
                )
            }
        },
        content = {
            ItemCell(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default)).then(it),
                model = CellModel(title = model.text, subtitle = model.subtitle),
            )
        },
        trailingContent = content,
        onClick = model.onClick,
        onLongClick = model.onLongPress,
    )
}

@Composable
internal fun RatingDefaultSection(
    modifier: Modifier = Modifier,
    model: PaymentMethodItemModel,
) {
    RatingSection(
        modifier = modifier,
        model = model,
        content = model.onClick?.let { @Composable { _: Modifier -> } }
    )
}
