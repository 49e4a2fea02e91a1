package app.data.userprofile

import app.result.Result
import errors.ErrorInfo
import result.ActionResult
import user.UserDetails

/** [UserProfileDataSource] kept in process memory (one for the whole app). */
class UserProfileCache : UserProfileDataSource {

    @Volatile
    private var profile: UserDetails? = null

    /** A copy of the kept profile, so a caller changing it leaves the cache as it is. */
    override suspend fun fetchProfile(): Result<UserDetails> =
        profile?.let { Result.Success(it.copy()) } ?: Result.Failure(ErrorInfo("No cached user profile"))

    override suspend fun updateProfile(details: UserDetails): ActionResult {
        profile = details.copy()
        return ActionResult.Success
    }

    override suspend fun clear(): ActionResult {
        profile = null
        return ActionResult.Success
    }
}
