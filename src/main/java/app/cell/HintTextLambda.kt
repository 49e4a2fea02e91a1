/*
 * Composable content for a field's hint. The label shows only while the entered text is empty, and
 * the trailing content is drawn after it in every case.
 */
package app.cell

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme

class HintTextLambda(private val text: String, private val singleLine: Boolean, private val label: String, private val textColor: Color, private val trailingContent: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        if (text.isEmpty()) {
            Text(
                text = label,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                style = AppTheme.hintStyle
            )
        }
        trailingContent()
    }
}
