package velnenex

import landevo.SeenStatusHandler
import result.ActionResult
import seenstate.SeenState

/**
 * A [VelneNexCheck] completed unless the step has not been seen yet.
 */
internal class StatusVelneNexUseCase(private val statusProvider: SeenStatusHandler) :
    VelneNexCheck {

    override suspend fun getVelneNexResult(): ActionResult {
        // Only NotSeen fails; Unknown counts as complete, so an unreadable seen state never blocks
        // the flow.
        val completionResult = when (statusProvider.getSeenState()) {
            is SeenState.Seen,
            is SeenState.Unknown -> ActionResult.Success
            else -> ActionResult.Failure(null)
        }
        return completionResult
    }
}
