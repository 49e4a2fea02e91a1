package app.domain.auth

import result.ActionResult
import token.Tokens

/**
 * Signing in as the login flow sees it: whether someone is signed in, and finishing a sign-in with the
 * tokens the sign-in service issued.
 */
interface AuthUseCase {

    suspend fun isLoggedIn(): Boolean

    /** Stores [tokens] and loads the signed-in user's profile. */
    suspend fun signIn(tokens: Tokens): ActionResult
}
