package toolbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import ui.model.ToolbarModel

/**
 * One row: the navigation icon (tappable when it has an onClick), then the title over the subtitle;
 * each part is left out when the model has none. The colour of the model, when set, tints the texts
 * and the icon.
 */
@Composable
fun Toolbar(model: ToolbarModel, modifier: Modifier = Modifier) {
    val color = model.color ?: LocalColors.current.onPrimary
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = AppDimens.dimen66),
        verticalAlignment = Alignment.CenterVertically
    ) {
        model.toolbarNavigationIconModel?.let { icon ->
            IconButton(onClick = { icon.onClick?.invoke() }, enabled = icon.onClick != null) {
                Icon(painter = painterResource(icon.drawableRes), contentDescription = null, tint = color)
            }
        }
        Column(Modifier.weight(1f)) {
            model.title?.let { Text(text = it, style = AppTheme.titleStyle, color = color) }
            model.subtitle?.let { Text(text = it, style = AppTheme.bodyStyle, color = color) }
        }
    }
}
