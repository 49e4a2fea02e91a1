package app.account.context

import app.account.FetchUserAccountUseCase
import app.context.ContextProvider

/** [UserAccountContextHelper] over the app's [ContextProvider] and the user-account use case. */
class UserAccountContextHelperImpl(
    private val contextProvider: ContextProvider,
    private val fetchUserAccountUseCase: FetchUserAccountUseCase
) : UserAccountContextHelper
