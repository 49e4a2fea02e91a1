package listitems

/**
 * Marker for one row of a mixed list (a header, an address, a coupon ...); each screen matches its
 * own row types when it draws the list.
 */
interface ListItem
