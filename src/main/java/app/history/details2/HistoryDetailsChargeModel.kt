/*
 * Immutable row of preformatted charge text; subtitle is optional and defaults to null.
 */
package app.history.details2

internal data class HistoryDetailsChargeModel(
    val value: String,
    val title: String,
    val type: HistoryDetailsChargeType,
    val subtitle: String? = null
)
