package app.ui

/**
 * Defaults give an empty, hidden property; out T allows covariant assignment.
 */
data class PropertyViewModel<out T>(
    val property: T? = null,
    val canShowProperty: Boolean = false
)
