package app.domain.names

import app.domain.userprofile.UserProfileRepository
import app.result.Result
import errors.ErrorInfo
import namevalidation.NameValidator
import result.ActionResult

/**
 * Checks the names with [namesValidator], then changes them in the user's profile, keeping the rest
 * of the profile as it was.
 */
class SaveNamesUseCaseImpl(
    private val namesValidator: NameValidator,
    private val userProfileRepository: UserProfileRepository,
) : SaveNamesUseCase {

    override suspend fun invoke(firstName: String, lastName: String): ActionResult {
        val first = firstName.trim()
        val last = lastName.trim()
        if (!namesValidator.isValidName(first, last)) {
            return ActionResult.Failure(ErrorInfo("Invalid name."))
        }
        return when (val profile = userProfileRepository.fetchProfile()) {
            is Result.Success -> userProfileRepository.updateProfile(
                profile.value.copy(firstName = first, lastName = last)
            )
            is Result.Failure -> ActionResult.Failure(profile.error)
        }
    }
}
