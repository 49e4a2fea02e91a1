package profile

import app.result.Result
import selection.FavouriteSelection
import userprofile.UserProfile

/**
 * Gives the signed-in user's profile and the favourite slot the user picked, for the menu,
 * profile, onboarding and favourites screens.
 */
interface ProfileRepository {
    /**
     * Loads the profile; with skipCache the cached copy is ignored and the profile fetched again.
     */
    suspend fun getProfile(skipCache: Boolean = false): Result<UserProfile>

    /**
     * The favourite address slot currently picked by the user, read without suspending.
     */
    fun getFavouriteSelection(): Result<FavouriteSelection>
}
