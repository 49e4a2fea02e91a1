package app.common.list

import app.common.ListItem

/**
 * Marker type that adds no members beyond those of ListItem.
 */
interface SelectableListItem : ListItem {}
