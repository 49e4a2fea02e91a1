package app.common.list

import app.navigation.NavigationParams
import listitems.ListItem

/**
 * A list item that runs a process: it is started with the navigation params it opens with and
 * loads its data again when asked.
 */
interface SelectableListItem : ListItem {
    suspend fun start(params: NavigationParams)

    suspend fun load()
}
