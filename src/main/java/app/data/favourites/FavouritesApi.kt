package app.data.favourites

import com.belronex.core.domain.model.favourites.DomainFavourite
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

/**
 * The server's favourite-address endpoints (Retrofit).
 */
interface FavouritesApi {

    /** The user's saved favourites. */
    @GET("v1/favourites")
    suspend fun getFavourites(): List<DomainFavourite>

    /** Saves a new favourite; 409 when the user's limit is reached. */
    @POST("v1/favourites")
    suspend fun addFavourite(@Body favourite: DomainFavourite): Response<Unit>

    /** Removes a saved favourite (the favourite goes in the body). */
    @HTTP(method = "DELETE", path = "v1/favourites", hasBody = true)
    suspend fun deleteFavourite(@Body favourite: DomainFavourite): Response<Unit>
}
