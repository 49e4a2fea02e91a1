package app.data.account

import app.domain.account.AccountRepository
import preferences.PreferenceStore
import token.TokenDataSource

/** [AccountRepository] kept in the app's preferences next to the session tokens. */
class AccountRepositoryImpl(
    private val preferenceStore: PreferenceStore,
    private val tokenDataSource: TokenDataSource
) : AccountRepository
