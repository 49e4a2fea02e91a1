package rating

import app.result.Result
import preferences.PreferenceStore
import resources.ResourceProvider

/**
 * Decides after each ride rating whether to ask for a rating of the app in the store: only after a
 * good rating ([GOOD_RATING] stars or more) and only once (kept in [preferences]).
 */
class AppRatingPromptStore(private val preferences: PreferenceStore) : ResourceProvider {

    override suspend fun store(rating: Int): Result<Boolean> {
        if (rating < GOOD_RATING) return Result.Success(false)
        // The rating screen asks twice after a send (once sent, once dismissed), possibly at once.
        val asked = synchronized(this) {
            ((preferences.getBoolean(KEY_APP_RATING_PROMPTED) as? Result.Success)?.value ?: false)
                .also { if (!it) preferences.putBoolean(KEY_APP_RATING_PROMPTED, true) }
        }
        return Result.Success(!asked)
    }

    companion object {
        const val GOOD_RATING = 4
        const val KEY_APP_RATING_PROMPTED = "APP_RATING_PROMPTED"
    }
}
