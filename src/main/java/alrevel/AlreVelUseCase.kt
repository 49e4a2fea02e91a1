package alrevel

import app.domain.favourites.save.SaveFavouriteUseCaseImpl
import app.favourites.FavouritesRepository
import app.favourites.name.ValidateFavouriteNameUseCase

/**
 * Saves the favourite edited on the AlreVel (edit favourite) screen, as any favourite is saved: a
 * custom favourite's name is checked first; an invalid name fails without asking the favourites service.
 */
class AlreVelUseCase(
    favouritesRepository: FavouritesRepository,
    validateFavouriteName: ValidateFavouriteNameUseCase
) : SaveFavouriteUseCaseImpl(favouritesRepository, validateFavouriteName)
