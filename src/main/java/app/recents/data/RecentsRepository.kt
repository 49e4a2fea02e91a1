package app.recents.data

import app.network.NetworkClient
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException

/**
 * Reads the user's recent addresses from the server's [RecentsApi].
 */
class RecentsRepository(
    private val networkClient: NetworkClient<RecentsApi>
) {

    suspend fun fetchRecents(): Result<List<DomainAddress>> = try {
        val response = networkClient.api.getRecentAddresses()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Result.Success(body)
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
