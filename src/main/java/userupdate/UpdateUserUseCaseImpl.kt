/*
 * Checks the user's first and last names before handing the update to the repository. An invalid
 * name returns a Failure without calling the repository. A valid name returns the repository's
 * result unchanged.
 */
package userupdate

import result.ActionResult
import user.UserDetails
import errors.ErrorInfo
import namevalidation.NameValidator
import userdata.UserRepository

class UpdateUserUseCaseImpl(
    private val nameValidator: NameValidator,
    private val userRepository: UserRepository
) : UpdateUserUseCase {

    override suspend fun execute(
        user: UserDetails,
        email: String?
    ): ActionResult {
        if (nameValidator.isValidName(user.firstName, user.lastName)) {
            return userRepository.execute(user, email)
        }
        return ActionResult.Failure(
            error = ErrorInfo("Error validating user first name and last name")
        )
    }
}
