package app.account

import account.CurrentAccountRepository
import app.domain.account.AccountRepository

/** [AccountUseCase] over the account store and the current account. */
class AccountUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val currentAccountRepository: CurrentAccountRepository
) : AccountUseCase
