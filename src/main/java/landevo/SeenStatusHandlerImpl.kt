/*
 * Keeps a seen flag in a preference store, keyed by the booking id. getSeenState first asks the
 * store whether the key exists and reads the boolean only after that, and a failure in either call
 * becomes Unknown. setSeen stores the flag and returns ActionResult.Success.
 */
package landevo

import result.ActionResult
import seenstate.SeenState
import errors.ErrorInfo
import app.result.Result
import preferences.PreferenceStore

class SeenStatusHandlerImpl(
    private val seenStore: PreferenceStore,
    private val bookingId: String
) : SeenStatusHandler {

    // A stored entry is only looked at once the store confirms it exists.
    override fun getSeenState(): SeenState =
        when (val isSeen = seenStore.contains(bookingId, null)) {
            is Result.Success -> {
                // A missing key is reported as NotSeen without reading any value.
                if (isSeen.value.not()) SeenState.NotSeen
                else {
                    when (val isSeenAndAcknowledged = seenStore.getBoolean(bookingId)) {
                        is Result.Success -> {
                            // A stored false, as written by setSeen(false), also maps to NotSeen.
                            if (isSeenAndAcknowledged.value) SeenState.Seen
                            else SeenState.NotSeen
                        }
                        is Result.Failure -> SeenState.Unknown(
                            error = ErrorInfo("Unable to verify if has seen")
                        )
                    }
                }
            }
            is Result.Failure -> SeenState.Unknown(
                error = ErrorInfo("Unable to verify if has seen")
            )
        }

    override fun setSeen(isSeen: Boolean): ActionResult {
        // Both branches store the value of isSeen itself, and the result of putBoolean is not
        // inspected before returning Success.
        if (isSeen) seenStore.putBoolean(bookingId, true)
        else seenStore.putBoolean(bookingId, false)
        return ActionResult.Success
    }
}
