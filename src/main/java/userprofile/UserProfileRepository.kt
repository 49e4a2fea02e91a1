package userprofile

import app.result.Result
import user.UserDetails

/**
 * Fetches the user's editable details, so that a use case can change one field and send them back.
 */
interface UserProfileRepository {
    suspend fun fetchProfile(): Result<UserDetails>
}
