package app.data.configuration

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET

/**
 * The server's configuration for the app: its values (links, currency, country, ...) and which
 * features are on.
 */
interface ConfigurationApi {

    /** The configuration values, one JSON member per key. */
    @GET("v1/configuration")
    suspend fun getConfiguration(): Response<JsonObject>

    /** The feature flags the server sets. */
    @GET("v1/features")
    suspend fun getFeatures(): Response<FeaturesResponse>
}
