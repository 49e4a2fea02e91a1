/*
 * Decides whether the names step of onboarding counts as complete. Registered users pass without a
 * profile read. Otherwise the loaded profile's first and last names go to the NameValidator as
 * given and family name, and the step fails only when the validator rejects them. No seen state is
 * consulted, so rejected names fail even on a step already seen.
 */
package velnenex

import namevalidation.NameValidator
import profile.ProfileRepository
import registration.RegistrationChecker
import result.ActionResult
import app.result.Result

/**
 * A [VelneNexCheck] that verifies that a user has valid firstName and lastName
 */
internal class NamesVelneNexUseCase(
    private val stepRepository: ProfileRepository,
    private val nameValidator: NameValidator,
    private val registrationChecker: RegistrationChecker
) : VelneNexCheck {
    override suspend fun getVelneNexResult(): ActionResult {
        return if (registrationChecker.isRegistered()) {
            ActionResult.Success
        } else {
            when (val profileResult = stepRepository.getProfile()) {
                is Result.Success -> {
                    val profile = profileResult.value
                    val firstName: String = profile.firstName
                    val lastName: String = profile.lastName
                    // Both names go to the validator in one call, and its single answer decides
                    // the step.
                    val isValid = nameValidator.isValidName(
                        givenName = firstName,
                        familyName = lastName
                    )
                    if (isValid) {
                        ActionResult.Success
                    } else {
                        // This failure holds null rather than an ErrorInfo, unlike the email and
                        // payment checks.
                        ActionResult.Failure(null)
                    }
                }
                else -> {
                    // The step is treated as complete when the profile fails to load.
                    ActionResult.Success
                }
            }
        }
    }
}
