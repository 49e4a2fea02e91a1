package result

/**
 * What a screen opened for a result (such as the date or time picker) gave back: the chosen value,
 * or nothing when the user left it without choosing.
 */
sealed class NavigationResult<out T> {
    data class Success<out T>(val value: T) : NavigationResult<T>()
    object Cancelled : NavigationResult<Nothing>()
}
