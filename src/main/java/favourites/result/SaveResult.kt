package favourites.result

/**
 * Outcome of saving a new favourite: saved, refused because the favourites limit is reached, or failed.
 */
sealed class SaveResult {
    object Success : SaveResult()
    object LimitReached : SaveResult()
    object Error : SaveResult()
}
