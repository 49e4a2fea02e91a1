package userdata

import result.ActionResult

/**
 * What the app keeps about the signed-in user while it runs: the current ride, its fare, and the
 * account's fleets, departments and custom fields.
 */
interface UserDataRepository {

    /** Forgets all of it (sign-out, or another user signed in). */
    suspend fun clear(): ActionResult
}
