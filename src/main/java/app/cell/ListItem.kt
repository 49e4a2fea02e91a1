package app.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * One row: an optional leading slot (an icon), the headline taking the width left, and an
 * optional trailing slot (a value). Each slot gets the modifier that places it in the row.
 */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    leadingContent: (@Composable (Modifier) -> Unit)? = null,
    headlineContent: @Composable (Modifier) -> Unit,
    trailingContent: (@Composable (Modifier) -> Unit)? = null
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        leadingContent?.invoke(Modifier)
        Box(modifier = Modifier.weight(1f)) {
            headlineContent(Modifier)
        }
        trailingContent?.invoke(Modifier)
    }
}

/**
 * A [ListItem] row at least [minHeight] tall with [leading] (an icon) and [content] (the text);
 * [onClick], when set, makes the whole row tappable.
 */
@Composable
fun listItem(
    modifier: Modifier = Modifier,
    leading: @Composable (Modifier) -> Unit,
    content: @Composable (Modifier) -> Unit,
    minHeight: Dp,
    onClick: (() -> Unit)?,
) {
    val tappable = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    ListItem(
        modifier = tappable.then(modifier).heightIn(min = minHeight),
        leadingContent = leading,
        headlineContent = content
    )
}
