package app.cancellation

import app.domain.CancellationReasonType

/**
 * One row of a cancellation reason list. Selection and the passenger's own text change in place on
 * the listed items.
 *
 * @property onSelected called with the row's position when the row is tapped.
 * @property hasCustomText true for the reason that takes the passenger's own text.
 */
data class CancellationReasonItem(
    val type: CancellationReasonType,
    val label: String,
    val onSelected: ((Int) -> Unit)? = null,
    var isSelected: Boolean = false,
    val hasCustomText: Boolean = false,
    var otherText: String? = null,
)
