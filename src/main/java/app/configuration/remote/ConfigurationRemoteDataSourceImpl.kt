package app.configuration.remote

import app.data.configuration.ConfigurationApi
import app.network.NetworkClient
import app.result.Result
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Reads the app's configuration from the server's [ConfigurationApi]. Values that are not plain
 * JSON strings, numbers or booleans (objects, arrays, null) are left out.
 */
class ConfigurationRemoteDataSourceImpl(
    private val networkClient: NetworkClient<ConfigurationApi>
) : ConfigurationRemoteDataSource {

    override suspend fun getConfiguration(): Result<Map<String, String>> = call({ getConfiguration() }) { body ->
        body.entrySet()
            .filter { (_, value) -> value.isJsonPrimitive }
            .associate { (key, value) -> key to value.asString }
    }

    override suspend fun getFeatures(): Result<Map<String, Boolean>> = call({ getFeatures() }) { body ->
        body.features.orEmpty()
            .mapNotNull { feature -> feature.name?.let { it to (feature.enabled ?: false) } }
            .toMap()
    }

    private suspend fun <B, T> call(request: suspend ConfigurationApi.() -> Response<B>, read: (B) -> T): Result<T> = try {
        val response = networkClient.api.request()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Result.Success(read(body))
        } else {
            Result.Failure(ErrorInfo(message = response.message(), code = response.code().toString()))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // No connection, an unreadable answer, or no base URL set
        Result.Failure(ErrorInfo(message = e.message))
    }
}
