package app.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import components.SuggestionList
import listitems.ListItem

/**
 * The address rows of [items] (suggestions, recents, favourites) as the address search screens
 * draw them; nothing until the LiveData holds a list.
 */
@Composable
fun renderAddressSuggestions(items: LiveData<List<ListItem>>) {
    items.observeAsState().value?.let { SuggestionList(items = it) }
}
