package favouritesflow

import android.app.Application
import app.favourites.name.ValidateFavouriteNameUseCase
import dispatch.DispatcherRunner
import favourites.confirm.ConfirmFavouriteViewModel
import favourites.usecase.SaveFavouriteUseCase

/**
 * Name and confirm step of the manage favourites flow: a new favourite is named (custom ones) and
 * saved. Once saved, [onSaved] returns to the favourites list; closing the step goes back to the
 * address step.
 */
class ManageFavouriteNameViewModel(
    application: Application,
    createFavouriteUseCase: SaveFavouriteUseCase,
    onSaved: () -> Unit,
    onBack: () -> Unit,
    analytics: DispatcherRunner,
    validateFavouriteName: ValidateFavouriteNameUseCase
) : ConfirmFavouriteViewModel(
    application,
    createFavouriteUseCase,
    onBack,
    onSaved,
    analytics,
    FavouriteNameValidation(validateFavouriteName)
)
