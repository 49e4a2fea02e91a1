package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Makes the observable value holders that view models hand to their screens' fields.
 */
object LiveDataFactory {
    /**
     * A holder starting at [initial]; screens read it and view models set `value`.
     */
    fun <T> create(initial: T): MutableState<T> = mutableStateOf(initial)
}
