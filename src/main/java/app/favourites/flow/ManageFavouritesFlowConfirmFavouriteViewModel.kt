package app.favourites.flow

import android.app.Application
import app.domain.favourites.save.SaveFavouriteUseCase
import dispatch.DispatcherRunner
import validation.NameValidator

/** The confirm step of the manage favourites flow, as the add flow's. */
class ManageFavouritesFlowConfirmFavouriteViewModel(
    application: Application,
    saveFavouriteUseCase: SaveFavouriteUseCase,
    onClose: () -> Unit,
    onSaveSuccess: () -> Unit,
    configRepository: DispatcherRunner,
    nameValidator: NameValidator,
) : AddFavouriteFlowConfirmFavouriteViewModel(application, saveFavouriteUseCase, onClose, onSaveSuccess, configRepository, nameValidator)
