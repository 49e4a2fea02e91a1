package seenstate

import errors.ErrorInfo

/**
 * Whether the user has seen a step (an onboarding screen, a booking): Seen, NotSeen, or Unknown
 * when the store can't answer.
 */
sealed class SeenState {
    object Seen : SeenState()
    object NotSeen : SeenState()
    data class Unknown(val error: ErrorInfo) : SeenState()
}
