/*
 * Submits an e-mail change: it trims the input and checks it, then reads the current profile and
 * sends it with the new address to the update use case.
 */
package app.presentation.email

import app.domain.validation.GetValidatedEmailUseCase
import app.profile.usecase.FetchUserProfileUseCase
import app.result.Result
import errors.ErrorInfo
import result.ActionResult
import userupdate.UpdateUserUseCase
import validation.ValidationResult

class EmailValidationImpl(
    private val getValidatedEmailUseCase: GetValidatedEmailUseCase,
    private val fetchUserProfileUseCase: FetchUserProfileUseCase,
    private val updateUserProfileUseCase: UpdateUserUseCase
) : EmailValidation {

    override suspend fun submit(email: String): ActionResult {
        // Because of the trim, spaces typed around the address are neither checked nor saved.
        val validEmail = email.trim()
        // Any result other than Valid rejects the address before the profile is read.
        if (getValidatedEmailUseCase(validEmail) !is ValidationResult.Valid) {
            return ActionResult.Failure(ErrorInfo(message = "Invalid e-mail address"))
        }
        // The update sends the whole profile, so the current names are read first.
        return when (val profile = fetchUserProfileUseCase.fetchUserProfile()) {
            is Result.Failure -> ActionResult.Failure(profile.error)
            is Result.Success -> updateUserProfileUseCase.execute(profile.value, validEmail)
        }
    }
}
