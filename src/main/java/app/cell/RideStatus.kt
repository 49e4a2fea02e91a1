/*
 * Renders a ride-status chip from LiveData. RideStatus observes the data as Compose state and
 * hands each non-null value to RideStatusCard. The card draws a round, raised surface holding a
 * circular icon button, taking its click, elevation and icon from the model. A minutes label and a
 * round centred container are separate building blocks.
 */
package app.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.ColorScheme
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R
import ui.model.ChipModel

/**
 * Ride status chip showing a round icon button
 */
@Composable
fun RideStatus(liveData: LiveData<ChipModel>) {
    // observeAsState yields null until the LiveData holds a value, and nothing is drawn then; each
    // later value recomposes the card.
    liveData.observeAsState().value?.let {
        RideStatusCard(it)
    }
}

@Composable
fun RideStatusCard(chip: ChipModel) {
    // A hidden chip emits nothing, so it takes no layout space.
    if (chip.isVisible) {
        ChipSurface(
            modifier = Modifier.padding(AppDimens.dimen42),
            color = LocalColors.current.chipBackground,
            elevation = chip.elevation,
            content = {
                Button(
                    onClick = chip.onClick,
                    modifier = Modifier.size(AppDimens.dimen43),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // Zero content padding and zero button elevation give the icon the whole
                    // circle and leave ChipSurface as the only source of depth.
                    ButtonLabelContent(chip)
                }
            }
        )
    }
}

@Composable
fun MinutesLabel(minutes: Int) {
    // Both texts are emitted with no layout of their own, so the caller's container arranges them.
    Text(
        text = minutes.toString(),
        color = MaterialTheme.colors.primary,
        style = AppTheme.titleStyle
    )
    // Kotlin's uppercase() is locale-invariant, so the unit reads the same in every device locale.
    Text(
        text = stringResource(R.string.generic_min).uppercase(),
        color = MaterialTheme.colors.primary,
        style = AppTheme.bodyStyle
    )
}

@Composable
fun ContentContainer(
    modifier: Modifier = Modifier,
    size: Dp = AppDimens.dimen41,
    content: @Composable () -> Unit
) {
    // The circular background is painted over the box that size sets, which defaults to
    // AppDimens.dimen41.
    Row(
        modifier = modifier.background(MaterialTheme.colors.surface, CircleShape).size(size),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

/** The chips sit on the map like the app's cards: on the surface colour. */
val ColorScheme.chipBackground: Color
    get() = surface

/** The round, raised surface under a chip's button. */
@Composable
fun ChipSurface(modifier: Modifier, color: Color, elevation: Dp, content: @Composable () -> Unit) {
    Surface(modifier = modifier, shape = CircleShape, color = color, elevation = elevation, content = content)
}
