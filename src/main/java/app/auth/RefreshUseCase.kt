/*
 * Defines a suspending contract that refreshes auth tokens and reports an ActionResult.
 */
package app.auth

import result.ActionResult

interface RefreshUseCase {
    suspend fun refresh(refreshToken: String?): ActionResult
}
