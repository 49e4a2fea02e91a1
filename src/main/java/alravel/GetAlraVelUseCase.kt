/*
 * Contract for fetching notes text, wrapped in a Result, from a coroutine.
 */
package alravel

import app.result.Result

interface GetAlraVelUseCase {
    suspend fun getNotes(): Result<String>
}
