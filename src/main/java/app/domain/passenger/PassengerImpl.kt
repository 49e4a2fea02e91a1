/*
 * Reads the profile straight from the profile repository. Signing out clears the profile, then the
 * current account, then logs the sign-out event.
 */
package app.domain.passenger

import account.CurrentAccountRepository
import analytics.events.LogOutSucceededEvent
import app.analytics.AnalyticsDataSource
import app.domain.userprofile.UserProfileRepository
import app.result.Result
import user.UserDetails

/** The passenger as [userProfileRepository] and [currentAccountRepository] know them. */
class PassengerImpl(
    private val userProfileRepository: UserProfileRepository,
    private val currentAccountRepository: CurrentAccountRepository,
    private val analyticsDataSource: AnalyticsDataSource,
) : Passenger {

    override suspend fun getProfile(): Result<UserDetails> = userProfileRepository.fetchProfile()

    override suspend fun signOut() {
        userProfileRepository.clear()
        currentAccountRepository.clear()
        // The event is tracked only after both clears return, so an exception from either would
        // skip it.
        analyticsDataSource.track(LogOutSucceededEvent)
    }
}
