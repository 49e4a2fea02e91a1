/*
 * Stacks an image over its caption in a column, both centred horizontally. The caller's modifier
 * sizes and places the column.
 */
package app.cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppDimens
import app.theme.LocalColors

/** An illustration with its caption below, centred (empty and not-found states). */
@Composable
fun CaptionedIllustration(modifier: Modifier = Modifier, painter: Painter, caption: String) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A null contentDescription keeps the image out of accessibility services, so only the
        // caption below is announced.
        Image(painter = painter, contentDescription = null)
        Text(
            text = caption,
            modifier = Modifier.padding(AppDimens.contentPadding),
            color = LocalColors.current.onBackground,
            textAlign = TextAlign.Center
        )
    }
}
