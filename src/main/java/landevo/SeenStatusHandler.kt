/*
 * Contract for reading a seen state and recording a seen flag.
 */
package landevo

import result.ActionResult
import seenstate.SeenState

interface SeenStatusHandler {
    fun getSeenState(): SeenState
    fun setSeen(isSeen: Boolean) : ActionResult
}
