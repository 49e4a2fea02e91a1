package app.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors

/**
 * Draws a [CellModel] as one row: the leading icon, the title over the subtitle (each left out when
 * null), then the trailing icon; the whole row is tappable when the model has an onClick.
 */
@Composable
fun Cell(
    modifier: Modifier = Modifier,
    model: CellModel,
    arrangement: Arrangement.Horizontal = Arrangement.Start
) {
    val onClick = model.onClick
    Row(
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        model.icon?.let { IconView(Modifier.padding(end = AppDimens.dimen65), it, LocalColors.current.tint) }
        Column(Modifier.weight(1f, fill = false)) {
            model.title?.let { Text(text = it, style = AppTheme.titleStyle, color = LocalColors.current.onPrimary) }
            model.subtitle?.let { Text(text = it, style = AppTheme.bodyStyle, color = LocalColors.current.onSecondary) }
        }
        model.trailing?.let { IconView(Modifier.padding(start = AppDimens.dimen65), it, LocalColors.current.tint) }
    }
}
