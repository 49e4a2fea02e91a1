package app.booking.navigation

import app.domain.appinfo.ApplicationInfoRepository
import kotlinx.coroutines.Deferred

/**
 * What the booking coordinator reads of the running app: its package (whose settings screen to
 * open) and when the user's session is ready.
 */
interface BookingAppInfo {
    val packageProvider: ApplicationInfoRepository
    val sessionReady: Deferred<Unit>
}
