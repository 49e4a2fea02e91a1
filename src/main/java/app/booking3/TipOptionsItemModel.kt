package app.booking3

/**
 * Items start enabled, not loading, unselected, with no click handler.
 */
data class TipOptionsItemModel(
    val amountLabel: String,
    val typeLabel: String? = null,
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val isSelected: Boolean = false,
    val onClick: (() -> Unit)? = null,
    val type: TipType = TipType.TIP_VALUE,
    /** The ride's tip choice: marks the option of the tip already set (see RideTipsViewModel). */
    val hasFailed: Boolean = false
)
