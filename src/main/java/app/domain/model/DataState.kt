package app.domain.model

import errors.ErrorInfo

/** What a screen has of some data: still loading, the data, or the error that stopped it. */
sealed class DataState<out T> {
    object Loading : DataState<Nothing>()
    data class Data<out T>(val value: T) : DataState<T>()
    data class Error(val error: ErrorInfo?) : DataState<Nothing>()
}
