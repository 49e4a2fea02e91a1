package profileupdate

import app.domain.userprofile.UserProfileRepository
import result.ActionResult
import user.UserDetails

/**
 * Sends changed profile details to the server through the repository, which keeps its cache in step.
 */
class UpdateUserProfileUseCase(private val userProfileRepository: UserProfileRepository) {

    suspend operator fun invoke(details: UserDetails): ActionResult = userProfileRepository.updateProfile(details)
}
