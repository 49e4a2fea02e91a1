package app.cell

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.LocalColors

/** The card of an option: its content on backgroundColor, outlined in the theme's primary colour while selected. */
@Composable
fun OptionCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    selected: Boolean,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier,
        backgroundColor = backgroundColor,
        border = if (selected) BorderStroke(2.dp, LocalColors.current.primary) else null,
        content = content,
    )
}
