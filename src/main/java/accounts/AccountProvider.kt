package accounts

import app.account.DomainAccount
import app.result.Result

/** The account the user books with now. */
interface AccountProvider {

    /** The current account; Failure when the user has none selected. */
    suspend fun getAccount(): Result<DomainAccount>
}
