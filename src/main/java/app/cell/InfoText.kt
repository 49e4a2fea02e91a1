package app.cell

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.info.InfoLabelModel
import app.theme.AppTheme

/** The text of [model] in [color], in the body style, padded by [padding] on every side. */
@Composable
fun InfoText(model: InfoLabelModel, color: Color, padding: Dp) {
    Text(
        text = model.text,
        modifier = Modifier.fillMaxWidth().padding(padding),
        color = color,
        style = AppTheme.bodyStyle,
    )
}
