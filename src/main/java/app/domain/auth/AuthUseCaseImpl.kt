package app.domain.auth

import app.domain.account.AccountRepository
import app.domain.token.AddTokensUseCase
import app.domain.userprofileusecase.UserProfileUseCase
import app.result.Result
import result.ActionResult
import token.Tokens

/**
 * A sign-in is complete once the tokens are stored and the user's profile could be loaded with them;
 * when the profile can't be loaded the stored account is forgotten again.
 */
class AuthUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val accountProfileUseCase: UserProfileUseCase,
    private val addTokensUseCase: AddTokensUseCase,
) : AuthUseCase {

    override suspend fun isLoggedIn(): Boolean = accountRepository.isLoggedIn()

    override suspend fun signIn(tokens: Tokens): ActionResult {
        val added = addTokensUseCase(tokens)
        if (added is ActionResult.Failure) return added
        return when (val profile = accountProfileUseCase.getUserProfile()) {
            is Result.Success -> ActionResult.Success
            is Result.Failure -> {
                accountRepository.clear()
                ActionResult.Failure(profile.error)
            }
        }
    }
}
