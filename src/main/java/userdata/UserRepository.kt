package userdata

import result.ActionResult
import user.UserDetails

/**
 * Saves the user's names (and optionally e-mail) to their profile.
 */
interface UserRepository {
    suspend fun execute(user: UserDetails, email: String?): ActionResult
}
