package app.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * One row of a list: the leading slot, the content taking the width left, then the trailing slot.
 * Each slot gets the modifier that places it; the row is tappable when onClick is given.
 */
@Composable
fun CellScaffold(
    modifier: Modifier = Modifier,
    leading: (@Composable (Modifier) -> Unit)? = null,
    content: @Composable (Modifier) -> Unit,
    trailing: (@Composable (Modifier) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = (if (onClick != null) modifier.clickable(onClick = onClick) else modifier)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading?.invoke(Modifier)
        content(Modifier.weight(1f))
        trailing?.invoke(Modifier)
    }
}
