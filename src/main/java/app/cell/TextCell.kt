package app.cell

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppDimens
import ui.text.TextModel

/**
 * One line of body text in [color]; [maxLines] 0 or less leaves the number of lines open.
 */
@Composable
fun TextCell(text: TextModel, color: Color, maxLines: Int = 0) {
    Text(
        text = text.text,
        color = color,
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppDimens.fieldSpacing),
    )
}
