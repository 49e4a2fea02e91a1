package app.booking.navigation

import app.domain.appinfo.ApplicationInfoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import session.SessionChecker

/** [BookingAppInfo] whose session is ready once [sessionChecker] finds a valid session (checked once, on first wait). */
class BookingAppInfoImpl(
    override val packageProvider: ApplicationInfoRepository,
    sessionChecker: SessionChecker,
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : BookingAppInfo {

    override val sessionReady: Deferred<Unit> = scope.async(start = CoroutineStart.LAZY) { sessionChecker.check() }
}
