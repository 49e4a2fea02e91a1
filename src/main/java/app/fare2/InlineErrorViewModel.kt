/*
 * Immutable holder for one optional inline error message, where null means no error.
 */
package app.fare2

data class InlineErrorViewModel(
    val error: String? = null
)
