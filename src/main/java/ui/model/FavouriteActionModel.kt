/*
 * An ActionModel whose text, icon and handler are all required, tagged with a FavouriteActionType.
 */
package ui.model

import icon.IconModel

data class FavouriteActionModel(
    override val text: String,
    override val icon: IconModel,
    override val onClick: () -> Unit,
    val type: FavouriteActionType
) : ActionModel()
