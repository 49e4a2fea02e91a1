/*
 * Decides whether the email step of onboarding counts as complete. Registered users pass at once.
 * For anyone else the profile is loaded and its email goes to the StringChecker. An invalid email
 * fails the step only when the seen state is NotSeen or Unknown.
 */
package velnenex

import landevo.SeenStatusHandler
import errors.ErrorInfo
import profile.ProfileRepository
import registration.RegistrationChecker
import result.ActionResult
import app.result.Result
import seenstate.SeenState
import validation.StringChecker

/**
 * A [VelneNexCheck] that verifies that a user email is present in the profile.
 */
internal class EmailVelneNexUseCase(
    private val stepRepository: ProfileRepository,
    private val profileValidator: StringChecker,
    private val statusProvider: SeenStatusHandler,
    private val registrationChecker: RegistrationChecker
) : VelneNexCheck {
    override suspend fun getVelneNexResult(): ActionResult {
        // Registration short-circuits the check, so registered users trigger neither a profile
        // read nor a seen-state lookup.
        return if (registrationChecker.isRegistered()) {
            ActionResult.Success
        } else {
            when (val profileResult = stepRepository.getProfile()) {
                is Result.Success -> {
                    val email = profileResult.value.email
                    val isValid = profileValidator.isValid(email)
                    if (isValid) {
                        ActionResult.Success
                    } else {
                        // An invalid email still passes once the step has been seen. Unknown and
                        // NotSeen fail with different messages.
                        when (statusProvider.getSeenState()) {
                            is SeenState.Unknown -> ActionResult.Failure(ErrorInfo(message = "Error verifying if step is complete"))
                            is SeenState.NotSeen -> ActionResult.Failure(ErrorInfo(message = "Step is incomplete"))
                            is SeenState.Seen -> ActionResult.Success
                        }
                    }
                }
                is Result.Failure -> {
                    // A failed profile load counts as complete, so an unreachable profile does not
                    // block this step.
                    ActionResult.Success
                }
            }
        }
    }
}
