/*
 * Adapts a SelectableListItem into a suspend function of DomainNavigationParams, delegating each
 * call to the item's start method unchanged.
 */
package app.navigation3

import app.common.list.SelectableListItem
import app.navigation.NavigationParams as DomainNavigationParams

internal class StartSelectableListItemReference(private val receiver: SelectableListItem): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
