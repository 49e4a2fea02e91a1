package errors

/**
 * What went wrong in a failed call: a readable message and, where the backend gave one, its
 * error code (e.g. "COUPON-SERVICE-01").
 */
data class ErrorInfo(
    val message: String? = null,
    val code: String? = null
)
