package addressdetails

import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

/**
 * Looks up the full address (with coordinates) of the suggestion with [placeId].
 */
interface FetchAddressDetailsUseCase {
    suspend fun execute(placeId: String): Result<DomainAddress>
}
