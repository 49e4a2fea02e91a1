package app.cell

import icon.IconModel

/**
 * A list cell: a title with an optional subtitle, a leading [icon] and a [trailing] icon, and the
 * action run when the cell is tapped.
 */
data class CellModel(
    val title: String? = null,
    val subtitle: String? = null,
    val icon: IconModel? = null,
    val trailing: IconModel? = null,
    val onClick: (() -> Unit)? = null
)
