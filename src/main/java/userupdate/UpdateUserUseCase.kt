/*
 * Contract for updating user details, with an optional email that defaults to null.
 */
package userupdate

import result.ActionResult
import user.UserDetails

interface UpdateUserUseCase {
    suspend fun execute(
        user: UserDetails,
        email: String? = null
    ): ActionResult
}
