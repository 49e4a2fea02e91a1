package app.profile.usecase

import app.result.Result
import user.UserDetails

/**
 * The signed-in user's editable details (names and language).
 */
interface FetchUserProfileUseCase {
    suspend fun fetchUserProfile(): Result<UserDetails>
}
