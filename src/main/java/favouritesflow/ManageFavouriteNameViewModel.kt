package favouritesflow

import android.app.Application
import app.favourites.name.ValidateFavouriteNameUseCase
import dispatch.DispatcherRunner
import favourites.usecase.SaveFavouriteUseCase

/**
 * Name and confirm step of the manage favourites flow, as the add flow's: once saved, [onSaved]
 * returns to the favourites list; closing the step goes back to the address step.
 */
class ManageFavouriteNameViewModel(
    application: Application,
    createFavouriteUseCase: SaveFavouriteUseCase,
    onSaved: () -> Unit,
    onBack: () -> Unit,
    analytics: DispatcherRunner,
    validateFavouriteName: ValidateFavouriteNameUseCase
) : AddFavouriteNameViewModel(application, createFavouriteUseCase, onSaved, onBack, analytics, validateFavouriteName)
