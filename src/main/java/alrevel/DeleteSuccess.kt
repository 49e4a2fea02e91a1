/*
 * Result object posted once a favourite has been deleted successfully.
 */
package alrevel

object DeleteSuccess : FavouriteActionResult()
