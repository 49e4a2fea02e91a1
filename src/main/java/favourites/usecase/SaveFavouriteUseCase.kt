package favourites.usecase

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import favourites.result.SaveResult

/**
 * Saves a new favourite for an address with its type and, for custom favourites, its name.
 */
interface SaveFavouriteUseCase {
    suspend fun execute(address: DomainAddress, type: DomainFavouriteType, name: String?): SaveResult
}
