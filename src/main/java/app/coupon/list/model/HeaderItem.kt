package app.coupon.list.model

import listitems.ListItem
import ui.TextModel

/** A section header of the coupon list. */
data class HeaderItem(val title: TextModel) : ListItem
