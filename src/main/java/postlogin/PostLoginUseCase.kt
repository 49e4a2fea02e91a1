package postlogin

import result.ActionResult

/**
 * What happens once the user has signed in, before the app goes on.
 */
interface PostLoginUseCase {
    suspend fun onLoggedIn(): ActionResult
}
