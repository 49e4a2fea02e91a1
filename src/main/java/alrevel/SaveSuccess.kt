/*
 * Result object posted through completionResult after a favourite saves successfully.
 */
package alrevel

object SaveSuccess : FavouriteActionResult()
