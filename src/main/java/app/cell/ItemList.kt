/*
 * Shows a list of actions from LiveData as a lazily composed column of single-line rows.
 * ItemListScreen observes the LiveData and passes its current list to ItemList, which emits one
 * ItemRow per element. A row reacts to taps only when its action has a click callback, and
 * favourite actions get an icon tint chosen by their type.
 */
package app.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.LiveData
import androidx.compose.runtime.livedata.observeAsState
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import ui.model.ActionModel
import ui.model.FavouriteActionModel
import ui.model.FavouriteActionType

@Composable
fun ItemListScreen(liveData: LiveData<List<ActionModel>>)
{
    // Starts from an empty list, so the column is empty until the LiveData emits, and each
    // emission recomposes with the new list.
    val list = liveData.observeAsState(emptyList<ActionModel>())
    ItemList(list = list.value)
}


@Composable
fun ItemList(list: List<ActionModel>)
{
    LazyColumn(
        modifier = Modifier.padding(
            top = AppDimens.dimen66,
            bottom = AppDimens.dimen68,
        ),
    ) {
        // Rows are read by index from the list captured in this composition, so the count and the
        // indexed elements always come from the same list.
        items(count = list.size) { ItemRow(action = list[it]) }
    }
}


@Composable
fun ItemRow(action: ActionModel)
{
    // Without a callback the row keeps the plain Modifier, so it neither takes taps nor shows
    // click feedback.
    val clickable = action.onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(other = clickable)
            .padding(horizontal = AppDimens.dimen68, vertical = AppDimens.dimen65),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        action.icon?.let {
            // Only FavouriteActionModel rows get a theme tint, and any other action keeps the
            // drawable's own colours through Color.Unspecified.
            val tint = if(action is FavouriteActionModel)
                when(action.type)
                {
                    FavouriteActionType.EDIT -> LocalColors.current.divider
                    FavouriteActionType.DELETE -> LocalColors.current.error
                }
            else
                Color.Unspecified
                
            Icon(
                painter = painterResource(id = it.drawableRes),
                modifier = Modifier.padding(end = AppDimens.dimen66),
                contentDescription = "",
                tint = tint
            )
        }
        // A missing text is shown as an empty string, and long text is cut to one line with an
        // ellipsis.
        Text(
            text = action.text ?: "",
            color = LocalColors.current.onPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.bodyStyle,
        )
    }
}
