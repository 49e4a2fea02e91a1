package helper

/**
 * Small null-safety helpers for view models.
 */
object GeoTimeHelper {
    /**
     * Runs [block] with [first] and [second] only when both are non-null; otherwise does nothing
     * and returns null.
     */
    inline fun <A : Any, B : Any, R> submit(first: A?, second: B?, block: (A, B) -> R): R? =
        if (first != null && second != null) block(first, second) else null
}
