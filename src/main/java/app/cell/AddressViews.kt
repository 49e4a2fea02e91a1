package app.cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.core.graphics.drawable.toBitmap
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import menu2.SwitchAccountItem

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
}
