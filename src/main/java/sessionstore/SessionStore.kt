package sessionstore

import logout.LogoutReason

/**
 * Ends the session on this device.
 */
interface SessionStore {
    suspend fun clearSession(reason: LogoutReason)

    /** Why the last session ended, or null while signed in or never signed out. */
    fun lastLogoutReason(): LogoutReason?
}
