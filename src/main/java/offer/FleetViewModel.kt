/*
 * Display data for one fleet row, with selection flags and a click callback taking an Int.
 */
package offer

data class FleetViewModel(
    val id: String,
    val text: String,
    var isSelected: Boolean,
    var isSelectable: Boolean,
    val onClickListener: (Int) -> Unit,
) {

}
