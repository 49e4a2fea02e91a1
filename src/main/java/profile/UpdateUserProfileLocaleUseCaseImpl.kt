/*
 * Changes the profile locale by fetching the profile, setting its locale in place and passing it
 * to userProfileLocaleRepository.execute, whose result is returned. A failed fetch returns
 * ActionResult.Failure with a null error, and no update is attempted.
 */
package profile

import result.ActionResult
import app.result.Result
import userprofile.UserProfileRepository
import userupdate.UpdateUserUseCase
import java.util.Locale

class UpdateUserProfileLocaleUseCaseImpl(
    private val profileRepository: UserProfileRepository,
    private val userProfileLocaleRepository: UpdateUserUseCase
) : UpdateUserProfileLocaleUseCase {

    override suspend fun updateLocale(locale: Locale): ActionResult {
        return when (val result = profileRepository.fetchProfile()) {
            is Result.Success -> {
                val profile = result.value
                profile.locale = locale
                userProfileLocaleRepository.execute(profile)
            }
            is Result.Failure ->
                ActionResult.Failure(null)
        }
    }

}
