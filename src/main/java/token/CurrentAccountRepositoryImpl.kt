package token

import account.CurrentAccountRepository
import app.result.Result
import preferences.PreferenceStore

/**
 * The account the user rides on now: signed in while tokens are stored; a business account (the
 * company pays) when the flag [KEY_BUSINESS_ACCOUNT] is set in the app's preferences.
 */
class CurrentAccountRepositoryImpl(
    private val preferences: PreferenceStore,
    private val tokens: TokenDataSource,
) : CurrentAccountRepository {

    fun isLoggedIn(): Boolean = tokens.load() != null

    override fun isBusinessAccount(): Boolean {
        val stored = preferences.getBoolean(KEY_BUSINESS_ACCOUNT)
        return stored is Result.Success && stored.value
    }

    fun setBusinessAccount(business: Boolean) = preferences.putBoolean(KEY_BUSINESS_ACCOUNT, business)

    override fun clear() {
        tokens.clear()
        setBusinessAccount(false)
    }

    companion object {
        const val KEY_BUSINESS_ACCOUNT = "IS_BUSINESS_ACCOUNT"
    }
}
