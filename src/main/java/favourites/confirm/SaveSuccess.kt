/*
 * Marker payload that saveSuccessEvent carries to signal a completed save.
 */
package favourites.confirm

object SaveSuccess
