/*
 * Open base type for the results posted through completionResult.
 */
package alrevel

open class FavouriteActionResult
