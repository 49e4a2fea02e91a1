/*
 * Forgets the signed-in user's data: clear sets the fare, custom fields, fleets and departments
 * values to null, then clears the current booking, then records a "user data cleared" analytics
 * event.
 */
package userdata

import account.CurrentAccountRepository
import analytics.AnalyticsEvent
import app.analytics.AnalyticsDataSource
import app.booking.current.CurrentBookingRepository
import app.core.store.ValueRepository
import app.data.userprofile.UserProfileDataSource
import app.data.usersettings.UserSettingsDataSource
import result.ActionResult

class UserDataRepositoryImpl(
    private val currentBookingRepository: CurrentBookingRepository,
    private val currentAccountRepository: CurrentAccountRepository,
    private val currentFareRepository: ValueRepository<*>,
    private val currentCustomFieldsRepository: ValueRepository<*>,
    private val currentFleetsRepository: ValueRepository<*>,
    private val currentDepartmentsRepository: ValueRepository<*>,
    private val analyticsDataSource: AnalyticsDataSource,
    private val userProfileDataSource: UserProfileDataSource,
    private val userSettingsDataSource: UserSettingsDataSource,
) : UserDataRepository {

    override suspend fun clear(): ActionResult {
        currentFareRepository.set(null)
        currentCustomFieldsRepository.set(null)
        currentFleetsRepository.set(null)
        currentDepartmentsRepository.set(null)
        // The booking clear's result becomes clear's result. The four values above are reset, and
        // the event below is tracked, whether it succeeded or failed.
        val result = currentBookingRepository.clear()
        analyticsDataSource.track(AnalyticsEvent(EVENT_USER_DATA_CLEARED))
        return result
    }

    companion object {
        /**
         * The name of the analytics event that clear records.
         */
        const val EVENT_USER_DATA_CLEARED = "user_data_cleared"
    }
}
