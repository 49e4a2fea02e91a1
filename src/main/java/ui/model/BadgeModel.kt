/*
 * UI state for a badge, which stays hidden unless isVisible is set.
 */
package ui.model

data class BadgeModel(
    val isVisible: Boolean = false
)
