package profileupdate

import app.domain.userprofile.UserProfileRepository
import result.ActionResult
import user.UserDetails
import userupdate.UpdateUserUseCase

/**
 * Sends changed profile details to the server through the repository, which keeps its cache in step.
 */
class UpdateUserProfileUseCase(private val userProfileRepository: UserProfileRepository) : UpdateUserUseCase {

    suspend operator fun invoke(details: UserDetails): ActionResult = userProfileRepository.updateProfile(details)

    /** The profile endpoint takes the names (and language); [email] is not part of it. */
    override suspend fun execute(user: UserDetails, email: String?): ActionResult = invoke(user)
}
