package appupdate

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Asks the server whether this app version is still supported.
 */
interface ApplicationUpdateApi {

    @GET("v1/application/update")
    suspend fun getApplicationUpdate(
        @Query("platform") platform: String,
        @Query("version") version: String,
        @Query("build") build: String
    ): Response<ApplicationUpdateResponse>
}
