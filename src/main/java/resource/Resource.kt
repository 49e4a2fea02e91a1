package resource

import errors.ErrorInfo

/**
 * A value that is loaded from somewhere: still loading (maybe with the last value), there, or
 * failed (maybe with the last value).
 */
sealed class Resource<out T> {
    data class Loading<out T>(val data: T? = null) : Resource<T>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error<out T>(val error: ErrorInfo?, val data: T? = null) : Resource<T>()

    /** The value at hand, whatever the state. */
    open val value: T?
        get() = when (this) {
            is Loading -> data
            is Success -> data
            is Error -> data
        }
}
