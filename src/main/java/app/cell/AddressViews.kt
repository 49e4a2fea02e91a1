package app.cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import menu2.SwitchAccountItem
import ui.map.AddressMarker
import ui.map.EtaLabel

/** Composable cards drawn from the screens' models. */
object AddressViews {

    /**
     * Draws an account's card: its icon (decorative), then the user's name on the account over the
     * account's name. Missing parts are left out.
     */
    @Composable
    fun drawRideCard(card: SwitchAccountItem) {
        Row(modifier = Modifier.padding(AppDimens.edgePadding), verticalAlignment = Alignment.CenterVertically) {
            card.icon?.let {
                Image(
                    painter = BitmapPainter(it.toBitmap().asImageBitmap()),
                    contentDescription = null,
                    modifier = Modifier.size(AppDimens.iconSize)
                )
            }
            Column(modifier = Modifier.padding(start = AppDimens.textStartPadding)) {
                card.userName?.let { Text(text = it, color = LocalColors.current.onPrimary, style = AppTheme.titleStyle) }
                card.accountName?.let { Text(text = it, color = LocalColors.current.secondary, style = AppTheme.bodyStyle) }
            }
        }
    }

    /**
     * Draws the latest address marker of [model] as a panel: a spinner while its address loads,
     * else its description, with the minutes of a visible ETA label beside it. Tapping an enabled
     * panel runs the marker's onClick. Nothing is drawn before the first value.
     */
    @Composable
    fun observeModel(model: LiveData<AddressMarker>) {
        val marker = model.observeAsState().value ?: return
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalColors.current.surface)
                .clickable(enabled = marker.isEnabled, onClick = marker.onClick)
                .padding(AppDimens.edgePadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (marker.isAddressLoading) {
                CircularProgressIndicator(modifier = Modifier.size(AppDimens.iconSize))
            } else {
                Text(text = marker.description, color = LocalColors.current.onSurface, style = AppTheme.bodyStyle,
                    modifier = Modifier.weight(1f))
            }
            (marker.label as? EtaLabel)?.let { label ->
                if (label.isVisible && label.minutes != null) {
                    Column(modifier = Modifier.padding(start = AppDimens.textStartPadding),
                        horizontalAlignment = Alignment.CenterHorizontally) { MinutesLabel(label.minutes) }
                }
            }
        }
    }
}
