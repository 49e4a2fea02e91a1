package app.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A tappable row: [leadingIcon], [middleContent], then [content] taking the rest of the width. Each
 * slot that takes a Modifier gets the one that places it in the row.
 */
@Composable
fun ClickableCell(
    modifier: Modifier = Modifier,
    leadingIcon: @Composable RowScope.(Modifier) -> Unit,
    middleContent: @Composable RowScope.() -> Unit,
    content: @Composable RowScope.(Modifier) -> Unit,
    onClick: () -> Unit,
) {
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        leadingIcon(Modifier)
        middleContent()
        content(Modifier.weight(1f))
    }
}
