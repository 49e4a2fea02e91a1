package profile

import app.profile.usecase.FetchUserProfileUseCase
import userprofile.UserProfileRepository
import userupdate.UpdateUserUseCase

/**
 * Builds the locale update over the profile use case, the form the DI component calls it in
 * (`UpdateUserProfileLocaleUseCase(getFetchUserProfileUseCase(), updateUserProfileUseCase())`): the
 * profile is read through [fetchUserProfileUseCase] and sent back, with its new locale, through
 * [updateUserUseCase].
 */
fun UpdateUserProfileLocaleUseCase(
    fetchUserProfileUseCase: FetchUserProfileUseCase,
    updateUserUseCase: UpdateUserUseCase
): UpdateUserProfileLocaleUseCase = UpdateUserProfileLocaleUseCaseImpl(
    object : UserProfileRepository {
        override suspend fun fetchProfile() = fetchUserProfileUseCase.fetchUserProfile()
    },
    updateUserUseCase
)
