package app.data.pairing

import app.fleet.FleetRepository
import app.network.NetworkClient
import app.result.SearchResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * Looks for taxis through the pairing service ([PairingApi]). A text the service cannot search
 * with (HTTP 400 or 404) fails; an answer carrying a pairing service code is a service error.
 */
class FleetRepositoryImpl(private val client: NetworkClient<PairingApi>?) : FleetRepository {

    override suspend fun search(filter: String): SearchResult {
        val api = client?.api ?: return SearchResult.GenericError
        return try {
            val response = api.searchPairingInfo(filter)
            val body = response.body()
            when {
                response.isSuccessful && body != null -> SearchResult.Success(body)
                response.code() == 400 || response.code() == 404 -> SearchResult.Failed
                response.errorBody()?.string()?.let { PAIRING_SERVICE_ERROR.containsMatchIn(it) } == true ->
                    SearchResult.ServiceError
                else -> SearchResult.GenericError
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            SearchResult.GenericError
        }
    }
}

internal val PAIRING_SERVICE_ERROR = Regex("BOOKING-PAIRING-SERVICE-\\d+")
