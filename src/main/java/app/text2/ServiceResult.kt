package app.text2

/**
 * Result of fetching one page from a service: the page's items and whether more pages follow, or
 * a failure.
 */
sealed class ServiceResult<out T> {

    /** The page was fetched; [hasMore] is true when a further page can be asked for. */
    data class Success<out T>(val items: List<T>, val hasMore: Boolean) : ServiceResult<T>()

    /** The page could not be fetched. */
    data class Failure(val cause: Throwable? = null) : ServiceResult<Nothing>()
}
