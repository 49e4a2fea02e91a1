package app.domain.favourites.save

import app.favourites.FavouritesRepository
import app.favourites.name.ValidateFavouriteNameUseCase
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import favourites.result.SaveResult
import validation.ValidationResult

/**
 * Saves a favourite at [address]. HOME and WORK are named after their type; a CUSTOM favourite needs a
 * valid name, else nothing is saved.
 */
open class SaveFavouriteUseCaseImpl(
    private val favouritesRepository: FavouritesRepository,
    private val getValidatedFavouriteNameUseCase: ValidateFavouriteNameUseCase,
) : SaveFavouriteUseCase {

    override suspend fun execute(address: DomainAddress, type: DomainFavouriteType, name: String?): SaveResult {
        val favouriteName = when (type) {
            DomainFavouriteType.CUSTOM -> {
                if (getValidatedFavouriteNameUseCase(name) !is ValidationResult.Valid) return SaveResult.Error
                name!!.trim()
            }
            else -> type.name
        }
        return favouritesRepository.saveFavourite(DomainFavourite(favouriteName, type, address))
    }
}
