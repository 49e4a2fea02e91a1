/*
 * Retrofit call for a key's remote data; the key fills the path, the body stays raw.
 */
package app.remotedata.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface RemoteDataApi {

    @GET("v1/remote-data/{key}")
    suspend fun getRemoteData(@Path("key") key: String): Response<ResponseBody>
}
