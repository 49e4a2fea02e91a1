package app.data.favourites

import com.belronex.core.domain.model.favourites.DomainFavourite
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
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
}
