package app.domain.token

import result.ActionResult
import token.Tokens

/** Stores the tokens of a new session. */
interface AddTokensUseCase {

    suspend operator fun invoke(tokens: Tokens): ActionResult
}
