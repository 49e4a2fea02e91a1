/*
 * Base for clickable UI actions; the text, icon and handler default to null.
 */
package ui.model

import icon.IconModel

abstract class ActionModel(
    open val text: String? = null,
    open val icon: IconModel? = null,
    open val onClick: (() -> Unit)? = null
)
