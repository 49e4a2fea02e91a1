package app.domain.userprofile

import result.ActionResult
import user.UserDetails

/**
 * The signed-in user's profile ([fetchProfile] comes from [userprofile.UserProfileRepository]), which
 * can also be changed.
 */
interface UserProfileRepository : userprofile.UserProfileRepository {

    /** Sends the changed profile to the server and keeps it. */
    suspend fun updateProfile(details: UserDetails): ActionResult

    /** Forgets the kept profile (after sign-out). */
    suspend fun clear()
}
