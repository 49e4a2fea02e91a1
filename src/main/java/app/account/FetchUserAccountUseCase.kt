package app.account

import app.result.Result

/**
 * Fetches the signed-in user together with the account they use ([DomainUserAccount]);
 * [forceRefresh] asks the server again instead of using what is kept.
 */
interface FetchUserAccountUseCase {
    suspend fun getUserAccount(forceRefresh: Boolean): Result<DomainUserAccount>
}
