package app.common.list

import listitems.ListItem

/**
 * Marker type that adds no members beyond those of ListItem.
 */
interface SelectableListItem : ListItem {}
