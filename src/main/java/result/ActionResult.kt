package result

import errors.ErrorInfo

/**
 * Outcome of an action that returns no value: it either succeeded or failed with error info.
 */
sealed class ActionResult {
    object Success : ActionResult()
    data class Failure(val error: ErrorInfo?) : ActionResult()
}
