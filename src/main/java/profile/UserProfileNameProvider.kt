/*
 * Turns the fetched profile into one name string, and returns a failure to fetch the profile
 * unchanged.
 */
package profile

import app.profile.usecase.FetchUserProfileUseCase
import app.result.Result

/** The signed-in user's first and last name, from their profile. */
class UserProfileNameProvider(
    private val fetchUserProfileUseCase: FetchUserProfileUseCase
) : NameProvider {

    /**
     * First and last name are joined by a space and then trimmed: "Ann" and "" give "Ann", and two
     * empty names give an empty Success.
     */
    override suspend fun fetchName(): Result<String> =
        when (val profile = fetchUserProfileUseCase.fetchUserProfile()) {
            is Result.Success -> Result.Success("${profile.value.firstName} ${profile.value.lastName}".trim())
            is Result.Failure -> profile
        }
}
