package app.domain.favourites.save

/** Saves a new favourite (the add favourite flows); the same as [favourites.usecase.SaveFavouriteUseCase]. */
interface SaveFavouriteUseCase : favourites.usecase.SaveFavouriteUseCase
