/*
 * Holds an optional property alongside a flag saying whether to show it.
 */
package app.ui

data class PropertyViewModel<out T>(
    @JvmField val property: T? = null,
    @JvmField val canShowProperty: Boolean = false
)
