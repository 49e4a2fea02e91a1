package app.cell

import address.AddressIcon
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.address.AddressRowModel
import app.address.CalendarAddress
import app.address.MapPinAddress
import app.address.RideAddress
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R

/** A collapsible address row's parts: its state icon, its text and the chevron that toggles it. */

@Composable
fun drawMapPin(state: MapPinAddress) {
    Icon(painterResource(R.drawable.ic_map_pin), contentDescription = null, tint = LocalColors.current.tint)
}

@Composable
fun drawCalendarIcon(state: CalendarAddress) {
    Icon(painterResource(R.drawable.ic_calendar), contentDescription = null, tint = LocalColors.current.tint)
}

/** The row's state icon; a collapsed row ([enabled] false) draws it faded. */
@Composable
fun drawCollapsible(state: RideAddress, stateful: Modifier, enabled: Boolean) {
    Column(stateful.alpha(if (enabled) 1f else 0.5f)) {
        when (state) {
            is MapPinAddress -> drawMapPin(state)
            is CalendarAddress -> drawCalendarIcon(state)
        }
    }
}

/** The title over the subtitle (left out when null), each on one line. */
@Composable
fun drawAddressRow(modifier: Modifier, title: String, subtitle: String?) {
    Column(modifier) {
        Text(title, style = AppTheme.titleStyle, color = LocalColors.current.onPrimary, maxLines = 1,
            overflow = TextOverflow.Ellipsis)
        subtitle?.let {
            Text(it, style = AppTheme.bodyStyle, color = LocalColors.current.onSecondary, maxLines = 1,
                overflow = TextOverflow.Ellipsis)
        }
    }
}

/** The label after its icon. */
@Composable
fun drawAddressRow(modifier: Modifier, label: String, icon: AddressIcon) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon.drawableRes), contentDescription = null, tint = LocalColors.current.tint)
        Text(label, Modifier.padding(start = AppDimens.dimen65), style = AppTheme.titleStyle,
            color = LocalColors.current.onPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

@Composable
fun drawChevron(modifier: Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painterResource(R.drawable.ic_chevron_right), contentDescription = null, tint = LocalColors.current.tint)
    }
}

/**
 * The text between the state icon and the chevron, filling the width left between them: a title alone is centred
 * vertically, a title with a subtitle starts at the top.
 */
internal class TextFieldConstraints(
    private val row: AddressRowModel,
    private val icon: ConstrainedLayoutReference,
    private val toggle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(icon.end)
        scope.end.linkTo(toggle.start)
        if (row.subtitle == null) scope.centerVerticallyTo(scope.parent) else scope.top.linkTo(scope.parent.top)
        scope.width = Dimension.fillToConstraints
    }
}

/** The chevron at the parent's end, centred vertically. */
internal object EdgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.centerVerticallyTo(scope.parent)
    }
}
