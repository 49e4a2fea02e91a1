package app.coupon.list.model

import app.cell.CellModel
import listitems.ListItem

/** A coupon row of the coupon list: the coupon's id and the cell showing its name and expiry. */
data class CouponItem(val id: String, val cell: CellModel) : ListItem
