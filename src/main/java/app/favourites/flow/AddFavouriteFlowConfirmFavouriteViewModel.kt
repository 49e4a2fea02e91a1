package app.favourites.flow

import android.app.Application
import app.domain.favourites.save.SaveFavouriteUseCase
import dispatch.DispatcherRunner
import favourites.confirm.ConfirmFavouriteViewModel
import validation.NameValidator

/**
 * The confirm step of the add favourite flow (naming and saving the favourite); [onSaveSuccess]
 * ends the flow.
 */
open class AddFavouriteFlowConfirmFavouriteViewModel(
    application: Application,
    saveFavouriteUseCase: SaveFavouriteUseCase,
    onClose: () -> Unit,
    onSaveSuccess: () -> Unit,
    configRepository: DispatcherRunner,
    nameValidator: NameValidator,
) : ConfirmFavouriteViewModel(
    application,
    saveFavouriteUseCase,
    onClose,
    onSaveSuccess,
    configRepository,
    nameValidator
)
