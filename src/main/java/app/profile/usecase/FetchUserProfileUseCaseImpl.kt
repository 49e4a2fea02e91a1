/*
 * Passes the repository's profile result through unchanged. On a Failure it first records one
 * analytics event named by PROFILE_FETCH_FAILED under CONTEXT; a success sends nothing.
 */
package app.profile.usecase

import analytics.AnalyticsEvent
import app.analytics.AnalyticsDataSource
import app.domain.userprofile.UserProfileRepository
import app.result.Result
import user.UserDetails

/**
 * Reads the profile from [userProfileRepository]; a profile that could not be read is reported to
 * analytics.
 */
class FetchUserProfileUseCaseImpl(
    private val userProfileRepository: UserProfileRepository,
    private val analyticsDataSource: AnalyticsDataSource
) : FetchUserProfileUseCase {

    override suspend fun fetchUserProfile(): Result<UserDetails> {
        val profile = userProfileRepository.fetchProfile()
        if (profile is Result.Failure) {
            // Tracking happens before the return, so the caller receives the failure only after
            // the event has been handed to analytics.
            analyticsDataSource.track(AnalyticsEvent(name = PROFILE_FETCH_FAILED, context = CONTEXT))
        }
        return profile
    }

    private companion object {
        const val PROFILE_FETCH_FAILED = "user_profile_fetch_failed"
        const val CONTEXT = "user_profile"
    }
}
