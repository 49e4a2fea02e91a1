package app.domain.userprofileusecase

import app.result.Result
import user.UserDetails

/** The signed-in user's profile, for the screens showing it. */
interface UserProfileUseCase {

    suspend fun getUserProfile(): Result<UserDetails>
}
