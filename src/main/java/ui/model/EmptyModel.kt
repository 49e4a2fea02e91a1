/*
 * Pairs a drawable resource id with text to display.
 */
package ui.model

data class EmptyModel(
    val drawableId: Int,
    val text: String
)
