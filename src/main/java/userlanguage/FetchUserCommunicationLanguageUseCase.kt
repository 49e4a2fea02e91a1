package userlanguage

import app.profile.usecase.FetchUserProfileUseCase
import app.result.Result
import validation.LocaleValidator
import java.util.Locale

/**
 * The communication language stored on the user's profile. A profile without a language, or with
 * one this device does not know, uses the device's language.
 */
class FetchUserCommunicationLanguageUseCase(
    private val fetchUserProfileUseCase: FetchUserProfileUseCase,
    private val localeValidator: LocaleValidator
) : UserLanguageUseCase {

    override suspend fun execute(): Result<Locale> =
        when (val profile = fetchUserProfileUseCase.fetchUserProfile()) {
            is Result.Success -> {
                val locale = profile.value.locale
                Result.Success(
                    if (locale != null && localeValidator.isValid(locale.toLanguageTag())) locale
                    else Locale.getDefault()
                )
            }
            is Result.Failure -> profile
        }
}
