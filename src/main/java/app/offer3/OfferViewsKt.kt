/*
 * Renders offer rows in Compose on top of a shared cell scaffold. OfferCard builds each row from
 * an OfferCellModel: an optional leading image, the name with a derived subtitle, an optional
 * trailing slot and an optional click handler. The accessible and detail variants wrap OfferCard
 * with a semantics content description built from the model and with primary/onPrimary colors.
 * They differ in their trailing content and in whether descendant semantics are merged.
 * OfferLiveCard observes a LiveData and hands each non-null value to OfferDetailCard.
 */
package app.offer3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.cell.CellContent
import app.cell.CellScaffold
import app.cell.OfferTrailing
import app.cell.SimpleCellColors
import app.cell.CellModel
import app.offer2.OfferCellModel
import app.theme.AppDimens
import app.theme.LocalColors
import app.theme.defaultCellColors
import com.sixfiveninetaxis.passengerapp.R

@Composable
fun OfferCard(
    modifier: Modifier = Modifier,
    model: OfferCellModel,
    colors: SimpleCellColors = defaultCellColors(),
    trailing: (@Composable (Modifier) -> Unit)? = null,
) {
    // The leading slot is null when model.car is null, and onClick is null when
    // onOfferItemSelected is null, so the scaffold then gets no icon or no click handler.
    CellScaffold(
        modifier = modifier,
        leading = model.car?.let { indicador ->
            @Composable { iconModifier: Modifier ->
                Image(
                    painter = painterResource(indicador),
                    contentDescription = null,
                    modifier = iconModifier.then(
                        Modifier.size(AppDimens.iconSize).padding(start = 4.dp)
                    ),
                    alignment = Alignment.Center,
                )
            }
        },
        content = { contentModifier ->
            // Subtitle combines the seats and the ETA when both are present, otherwise shows whichever exists
            val subtitle = if (model.eta.isNotEmpty() && model.seats.isNotEmpty()) {
                // The format receives the seats first, then the ETA.
                stringResource(
                    R.string.offer_list_vehicle_type_format,
                    model.seats,
                    model.eta,
                )
            } else if (model.eta.isNotEmpty()) {
                model.eta
            } else if (model.seats.isNotEmpty()) {
                // For example, seats "4 seats" with an empty ETA gives just "4 seats" as the
                // subtitle.
                model.seats
            } else {
                // With neither value present, the cell model gets a null subtitle.
                null
            }
            CellContent(
                Modifier
                    .padding(horizontal = dimensionResource(R.dimen.padding_default))
                    .then(contentModifier),
                CellModel(model.name, subtitle),
                colors,
            )
        },
        trailing = trailing,
        onClick = model.onOfferItemSelected?.let { OfferClickAction(it, model) },
    )
}

@Composable
fun OfferAccessibleCard(
    modifier: Modifier = Modifier,
    model: OfferCellModel,
) {
    // The composition's context is needed by buildAccessibilityLabel.
    val context = LocalContext.current

    OfferCard(
        modifier = modifier.then(
            Modifier.semantics {
                // Without mergeDescendants, the children keep their own semantics nodes, and the
                // description is set on the outer modifier only.
                contentDescription = model.buildAccessibilityLabel(context) ?: ""
            }
        ),
        model = model,
        colors = SimpleCellColors(
            LocalColors.current.primary,
            LocalColors.current.onPrimary,
        ),
        trailing = { OfferTrailing(it, model) },
    )
}

@Composable
fun OfferLiveCard(
    modifier: Modifier = Modifier,
    liveData: LiveData<OfferCellModel>,
) {
    // observeAsState is given no initial value, so state is null until the LiveData emits, and
    // nothing is composed before then.
    val state = liveData.observeAsState()
    val model = state.value

    if (model != null) {
        OfferDetailCard(model = model, modifier = modifier)
    }
}

@Composable
fun OfferDetailCard(
    modifier: Modifier = Modifier,
    model: OfferCellModel,
    colors: SimpleCellColors? = null,
) {
    // Resolved once so that the row and the trailing fare content share the same colors.
    val effectiveColors = colors ?: SimpleCellColors(
        LocalColors.current.primary,
        LocalColors.current.onPrimary,
    )

    val context = LocalContext.current
    OfferCard(
        modifier = modifier.then(
            Modifier.semantics(mergeDescendants = true) {
                // mergeDescendants makes the row and its children a single accessibility node,
                // announced with the model's label.
                contentDescription = model.buildAccessibilityLabel(context) ?: ""
            }
        ),
        model = model,
        colors = effectiveColors,
        trailing = {
            CellContent(
                Modifier.then(it),
                // Under the fare: the applied coupon's reduction when it can be shown, else the fare's kind
                CellModel(model.fare, model.coupon?.takeIf { it.canShowProperty }?.property ?: model.fareType),
                effectiveColors,
                null,
                Alignment.Start,
                TextAlign.End,
            )
        },
    )
}
