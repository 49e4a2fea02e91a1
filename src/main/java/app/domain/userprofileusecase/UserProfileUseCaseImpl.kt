/*
 * Asks the fetch use case for the signed-in user's profile and passes its Success or Failure back
 * unchanged.
 */
package app.domain.userprofileusecase

import app.profile.usecase.FetchUserProfileUseCase
import app.result.Result
import user.UserDetails

/** The profile [fetchUserProfileUseCase] fetches. */
class UserProfileUseCaseImpl(
    private val fetchUserProfileUseCase: FetchUserProfileUseCase
) : UserProfileUseCase {

    override suspend fun getUserProfile(): Result<UserDetails> = fetchUserProfileUseCase.fetchUserProfile()
}
