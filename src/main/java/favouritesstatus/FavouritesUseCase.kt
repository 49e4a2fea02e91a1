package favouritesstatus

import app.result.Result

/** Whether the passenger has saved any favourite address. */
interface FavouritesUseCase {

    suspend fun hasFavourites(): Result<Boolean>
}
