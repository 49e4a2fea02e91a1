package app.account

import account.CurrentAccountRepository
import app.result.Result
import profile.ProfileRepository
import users.User

/**
 * [FetchUserAccountUseCase] over the server profile (the user's names) and the account the user is
 * signed in with now: a business account when the company pays, otherwise the personal one, which
 * the profile's e-mail address identifies.
 */
class FetchUserAccountUseCaseImpl(
    private val profileRepository: ProfileRepository,
    private val currentAccountRepository: CurrentAccountRepository
) : FetchUserAccountUseCase {

    override suspend fun getUserAccount(forceRefresh: Boolean): Result<DomainUserAccount> =
        when (val profile = profileRepository.getProfile(forceRefresh)) {
            is Result.Success -> {
                val type = if (currentAccountRepository.isBusinessAccount()) AccountType.BUSINESS_SOLUTION else AccountType.PERSONAL
                val user = User(profile.value.firstName, profile.value.lastName)
                Result.Success(DomainUserAccount(user, DomainAccount(profile.value.email, type, number = null, reference = null)))
            }
            is Result.Failure -> profile
        }
}
