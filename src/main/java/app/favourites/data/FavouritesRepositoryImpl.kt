/*
 * Backs both favourites interfaces with one nullable network client, so listing, saving and
 * deleting share the same handling. Each call resolves the API first and, when the client is null,
 * fails at once without sending a request. Exceptions from a request become failure results,
 * except coroutine cancellation, which is rethrown.
 */
package app.favourites.data

import app.data.favourites.FavouritesApi
import app.favourites.FavouriteRepository
import app.favourites.FavouritesRepository
import app.network.NetworkClient
import app.result.Result
import com.belronex.core.domain.model.favourites.DomainFavourite
import errors.ErrorInfo
import favourites.result.SaveResult
import kotlin.coroutines.cancellation.CancellationException
import result.ActionResult

/**
 * The favourites as the favourites service ([FavouritesApi]) keeps them. The service refuses a new
 * favourite with 409 (Conflict) once the user's limit is reached.
 */
class FavouritesRepositoryImpl(
    private val networkClient: NetworkClient<FavouritesApi>?
) : FavouritesRepository, FavouriteRepository {

    override suspend fun fetchFavourites(): Result<List<DomainFavourite>> {
        val api = networkClient?.api ?: return Result.Failure(ErrorInfo(NO_CLIENT))
        return try {
            Result.Success(api.getFavourites())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(ErrorInfo(e.message))
        }
    }

    override suspend fun saveFavourite(favourite: DomainFavourite): SaveResult {
        val api = networkClient?.api ?: return SaveResult.Error
        return try {
            val response = api.addFavourite(favourite)
            // A 2xx status gives Success, 409 gives LimitReached, and any other status, such as
            // 500, gives Error.
            when {
                response.isSuccessful -> SaveResult.Success
                response.code() == HTTP_CONFLICT -> SaveResult.LimitReached
                else -> SaveResult.Error
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SaveResult.Error
        }
    }

    override suspend fun deleteFavourite(favourite: DomainFavourite): ActionResult {
        val api = networkClient?.api ?: return ActionResult.Failure(ErrorInfo(NO_CLIENT))
        return try {
            val response = api.deleteFavourite(favourite)
            // A non-2xx response gets a fixed message, and its status code is not kept.
            if (response.isSuccessful) ActionResult.Success
            else ActionResult.Failure(ErrorInfo("The favourite could not be deleted."))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ActionResult.Failure(ErrorInfo(e.message))
        }
    }

    private companion object {
        const val NO_CLIENT = "No favourites service."
        const val HTTP_CONFLICT = 409
    }
}
