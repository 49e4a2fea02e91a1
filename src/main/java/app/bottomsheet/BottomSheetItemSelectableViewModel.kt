/*
 * Immutable row state for one selectable bottom sheet entry.
 */
package app.bottomsheet

internal data class BottomSheetItemSelectableViewModel(
    val id: String? = null,
    val text: String? = null,
    val onClick: ((Int) -> Unit)? = null,
    val isSelected: Boolean = false,
)
