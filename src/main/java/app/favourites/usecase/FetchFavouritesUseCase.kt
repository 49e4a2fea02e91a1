/*
 * Declares the favourites fetch; a caller gets a Result whose success carries the list.
 */
package app.favourites.usecase

import app.result.Result
import com.belronex.core.domain.model.favourites.DomainFavourite

/** The user's favourites. */
interface FetchFavouritesUseCase {

    suspend operator fun invoke(): Result<List<DomainFavourite>>
}
