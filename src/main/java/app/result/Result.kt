package app.result

import errors.ErrorInfo

/**
 * Outcome of a call that returns a value: the value on success, or error info on failure.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Failure(val error: ErrorInfo?) : Result<Nothing>()
}
