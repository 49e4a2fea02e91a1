package resources

import app.result.Result

/**
 * Keeps the passenger's ride ratings for the app-rating prompt.
 */
interface ResourceProvider {
    /**
     * Stores a ride [rating] (0 to 5); a Success of true means the app-rating prompt should follow.
     */
    suspend fun store(rating: Int): Result<Boolean>
}
