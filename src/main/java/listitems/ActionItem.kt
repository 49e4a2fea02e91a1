package listitems

import app.address2.AddressRowType
import app.cell.CellModel

/**
 * A tappable row of an address list: its cell [model] and the row [type] that picks its colours.
 */
data class ActionItem(
    val id: String,
    val model: CellModel,
    val type: AddressRowType,
) : ListItem {
    /** What tapping the row does (ClickListener runs it); null leaves the row inert. */
    @JvmField var onClick: (() -> Unit)? = null
}
