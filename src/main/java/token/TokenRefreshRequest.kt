package token

import app.login.domain.AccountType

/**
 * A request to sign in: which kind of account, and for a business sign-in started from a link, the
 * credentials (an e-mail or company login hint) that the sign-in page is opened with.
 */
data class TokenRefreshRequest(
    val accountType: AccountType,
    val credentials: String? = null,
)
