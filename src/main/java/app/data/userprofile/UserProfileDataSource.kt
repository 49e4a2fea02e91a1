package app.data.userprofile

import app.result.Result
import result.ActionResult
import user.UserDetails

/** Where the user's profile is read from: the server ([RemoteUserProfileDataSource]) or the cache ([UserProfileCache]). */
interface UserProfileDataSource {

    /** The profile; a Failure when this source has none. */
    suspend fun fetchProfile(): Result<UserDetails>

    /** Stores the changed profile. */
    suspend fun updateProfile(details: UserDetails): ActionResult

    /** Forgets the profile this source keeps (nothing for the server). */
    suspend fun clear(): ActionResult
}
