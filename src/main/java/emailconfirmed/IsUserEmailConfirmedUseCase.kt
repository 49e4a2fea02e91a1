package emailconfirmed

import app.profile.usecase.FetchUserProfileUseCase
import app.result.Result

/**
 * Whether the signed-in user has confirmed their e-mail address. The profile is read first (a user
 * whose profile can't be read gets a failure). The profile's details carry no verification state,
 * so it comes from [emailStatusSource]; without one (the DI component passes only the profile use
 * case) the state is unknown: success with null, and screens show no verification notice.
 */
class IsUserEmailConfirmedUseCase(
    private val fetchUserProfileUseCase: FetchUserProfileUseCase,
    private val emailStatusSource: EmailStatusSource? = null
) {

    suspend fun execute(): Result<Boolean?> =
        when (val profile = fetchUserProfileUseCase.fetchUserProfile()) {
            is Result.Success -> emailStatusSource?.isEmailVerified() ?: Result.Success(null)
            is Result.Failure -> profile
        }
}

/** The server's e-mail verification state of the signed-in user; null when it doesn't know. */
fun interface EmailStatusSource {
    suspend fun isEmailVerified(): Result<Boolean?>
}
