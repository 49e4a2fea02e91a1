package velnenex

import result.ActionResult

/**
 * Use case to check if a given step of the onboarding flow is complete.
 */
interface VelneNexCheck {

    /**
     * Returns an [ActionResult] indicating whether the step relative to this instance is completed or not.
     */
    suspend fun getVelneNexResult(): ActionResult
}
