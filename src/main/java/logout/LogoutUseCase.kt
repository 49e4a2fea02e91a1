package logout

import result.ActionResult

/**
 * Signs the user out: ends the session at the sign-in service and forgets the session and the
 * user's cached data on this device.
 */
interface LogoutUseCase {
    suspend fun logout(): ActionResult
}
