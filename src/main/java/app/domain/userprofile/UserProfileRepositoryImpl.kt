package app.domain.userprofile

import app.data.userprofile.UserProfileDataSource
import app.di.modules.UserProfileRepositoryDefaults
import app.result.Result
import result.ActionResult
import user.UserDetails

/**
 * The profile from [remoteDataSource], kept in [cache]: a profile fetched once is read from the cache
 * until it is changed or cleared.
 */
class UserProfileRepositoryImpl(
    private val remoteDataSource: UserProfileDataSource,
    private val cache: UserProfileDataSource,
    private val defaults: UserProfileRepositoryDefaults,
) : UserProfileRepository {

    override suspend fun fetchProfile(): Result<UserDetails> {
        val cached = cache.fetchProfile()
        if (cached is Result.Success) return cached
        val remote = remoteDataSource.fetchProfile()
        if (remote is Result.Success) cache.updateProfile(remote.value)
        return remote
    }

    override suspend fun updateProfile(details: UserDetails): ActionResult {
        val result = remoteDataSource.updateProfile(details)
        if (result is ActionResult.Success) cache.updateProfile(details)
        return result
    }

    override suspend fun clear() {
        cache.clear()
    }
}
