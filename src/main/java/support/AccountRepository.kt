package support

import app.account.DomainAccount

/**
 * The accounts (personal and business) the signed-in user may book on.
 */
interface AccountRepository {
    suspend fun getAccounts(): List<DomainAccount>

    /** Reloads the accounts, e.g. after a switch. */
    suspend fun refresh()

    /** Releases what the repository holds when the menu closes. */
    fun close()
}
