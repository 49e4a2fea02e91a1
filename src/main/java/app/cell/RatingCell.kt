package app.cell

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.item.ItemTrailingModel

/**
 * A list row: the optional leading [icon], the [content] filling the width left, then the optional
 * [trailingContent]. Each slot gets the modifier it should apply. The row takes taps and long
 * presses when the callbacks are given.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RatingCell(
    modifier: Modifier = Modifier,
    icon: (@Composable (Modifier) -> Unit)? = null,
    content: @Composable (Modifier) -> Unit,
    trailingContent: (@Composable (Modifier) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
) {
    val rowModifier = if (onClick != null || onLongClick != null) {
        modifier.combinedClickable(onClick = onClick ?: {}, onLongClick = onLongClick)
    } else {
        modifier
    }
    Row(modifier = rowModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        icon?.invoke(Modifier)
        Box(Modifier.weight(1f)) { content(Modifier) }
        trailingContent?.invoke(Modifier)
    }
}

/** The text part of a list row: [model]'s title over its subtitle. */
@Composable
fun ItemCell(
    modifier: Modifier = Modifier,
    model: CellModel,
) {
    Cell(modifier = modifier, model = model)
}

/** The selection mark at the end of a list row, checked while the item is selected. */
@Composable
fun ItemTrailingContent(
    modifier: Modifier = Modifier,
    model: ItemTrailingModel,
) {
    RadioButton(selected = model.isSelected, onClick = null, modifier = modifier)
}
