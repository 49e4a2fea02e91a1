package app.domain.account

import result.ActionResult
import token.Tokens

/**
 * The signed-in account as stored on the device: whether there is one, its tokens, and forgetting it
 * on sign-out.
 */
interface AccountRepository {

    /** Whether an account is signed in on this device. */
    suspend fun isLoggedIn(): Boolean

    /** Stores the tokens the sign-in service issued for the account. */
    suspend fun saveTokens(tokens: Tokens): ActionResult

    /** Forgets the signed-in account and its tokens. */
    suspend fun clear(): ActionResult
}
