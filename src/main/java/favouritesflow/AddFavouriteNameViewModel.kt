package favouritesflow

import android.app.Application
import app.favourites.name.ValidateFavouriteNameUseCase
import dispatch.DispatcherRunner
import favourites.confirm.ConfirmFavouriteViewModel
import favourites.usecase.SaveFavouriteUseCase

/**
 * Name and confirm step of the add favourite flow: a new favourite is named (custom ones) and saved. Once saved,
 * [onSaved] closes the flow; closing the step goes back to the address step.
 */
open class AddFavouriteNameViewModel(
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
