package profileusecases

import app.domain.userprofile.UserProfileRepository
import app.result.Result
import user.UserDetails

/**
 * The signed-in user's profile as the repository has it (cached, else fetched).
 */
class ObserveUserProfileUseCase(private val userProfileRepository: UserProfileRepository) {

    suspend operator fun invoke(): Result<UserDetails> = userProfileRepository.fetchProfile()
}
