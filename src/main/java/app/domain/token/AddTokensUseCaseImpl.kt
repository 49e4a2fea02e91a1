package app.domain.token

import account.CurrentAccountRepository
import app.domain.account.AccountRepository
import errors.ErrorInfo
import result.ActionResult
import token.TokenDataSource
import token.Tokens

/**
 * Keeps the tokens of a new session with the signed-in account ([accountRepository] stores them in
 * [tokenDataSource]); [currentAccountRepository] then reads the account the tokens belong to.
 */
class AddTokensUseCaseImpl(
    private val tokenDataSource: TokenDataSource,
    private val accountRepository: AccountRepository,
    private val currentAccountRepository: CurrentAccountRepository,
) : AddTokensUseCase {

    override suspend fun invoke(tokens: Tokens): ActionResult {
        if (tokens.accessToken.isBlank() || tokens.refreshToken.isBlank()) {
            return ActionResult.Failure(ErrorInfo("Missing tokens."))
        }
        return accountRepository.saveTokens(tokens)
    }
}
