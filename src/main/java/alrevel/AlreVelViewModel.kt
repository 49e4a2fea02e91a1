/*
 * Backs the screen that edits or deletes one saved favourite. saveFavourite and delete each read
 * favourite and launch work on the IO dispatcher. There, a tracking event matching the favourite's
 * type (home, work or other) is dispatched through favouriteLocationUseCase before any use case
 * runs. Results are posted back through LiveData from background threads: completionResult carries
 * the outcome and dialogEvent carries confirmation and failure dialogs. The onSaved, onCancel and
 * onDeleted callbacks hand control back to the owner.
 */
package alrevel

import android.app.Application
import app.ui.LoadState
import dispatch.DispatcherRunner
import analytics.events.FavouriteAddressDeleteSelectedEvent
import analytics.events.FavouriteEditAddressSaveSelectedEvent
import analytics.events.FavouriteEditHomeSaveSelectedEvent
import analytics.events.FavouriteEditViewedEvent
import analytics.events.FavouriteEditWorkSaveSelectedEvent
import analytics.events.FavouriteHomeDeleteSelectedEvent
import analytics.events.FavouriteWorkDeleteSelectedEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di3.DeleteFavouriteConfirmationEvent
import app.di3.FavouriteSaveFailureEvent
import app.di3.SaveFavouriteLoader
import app.ui.ViewModelBase
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.event.Event
import deletefavourite.DeleteFavouriteUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.favourites.FavouriteRepository
import result.ActionResult
import favourites.usecase.SaveFavouriteUseCase
import app.favourites.name.ValidateFavouriteNameUseCaseImpl
import app.favourites.validation.FavouriteNameValidator
import favouritesflow.FavouriteNameValidation
import validation.NameValidator

/**
 * The owner supplies the callbacks. onSaved is invoked on the IO coroutine after a successful
 * save, and onDeleted is invoked by DeleteConfirmHandler after a successful delete.
 */
class AlreVelViewModel(
    application: Application,
    val onCancel: () -> Unit,
    val onSaved: () -> Unit,
    val onDeleted: () -> Unit,
    val onTypeSelected: (DomainFavouriteType) -> Unit,
    val saveFavouriteUseCase: SaveFavouriteUseCase,
    val deleteFavouriteUseCase: DeleteFavouriteUseCase,
    val favouriteRepository: FavouriteRepository,
    val favouriteLocationUseCase: DispatcherRunner,
) : ViewModelBase(application) {

    var nameLiveData = MutableLiveData<String>()
    var addressLiveData = MutableLiveData<String>()
    override var isLoading = MutableLiveData<Boolean>().apply { value = false }
    var isSaveEnabled = MutableLiveData<Boolean>().apply { value = false }
    var isDeleting = MutableLiveData<Boolean>().apply { value = false }
    var isSaveFailed = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Receives SaveSuccess from saveChanges, and DeleteSuccess when DeleteConfirmHandler completes
     * a delete.
     */
    var completionResult: MutableLiveData<Event<FavouriteActionResult>> = MutableLiveData()
    var errorEvent: MutableLiveData<Event<AlreVelEvent>> = MutableLiveData()

    /**
     * Dismissal is handed entirely to the owner's onCancel callback; no state is reset here.
     */
    override fun requestDismiss() {
        onCancel()
    }

    /** The favourite being edited; the screen sets it from its arguments. */
    var favourite: DomainFavourite? = null

    /** The page of the screen shown; the screen starts at 0. */
    var index = 0
        private set

    /** Checks the name typed for the favourite. */
    val nameValidator: NameValidator =
        FavouriteNameValidation(ValidateFavouriteNameUseCaseImpl(FavouriteNameValidator()))

    fun setIndex(index: Int) {
        this.index = index
    }

    /** Set by the screen: deletes the favourite once the user confirms (DeleteConfirmHandler). */
    var onDeleteConfirmed: (() -> Unit)? = null

    /** Asks the user to confirm deleting the favourite being edited; confirming runs [onDeleteConfirmed]. */
    fun delete() {
        val selected = favourite
        // The favourite is captured before the launch, so a later change to favourite does not
        // alter which delete event is sent. The dialog below is posted without waiting for this
        // call.
        viewModelScope.launch(Dispatchers.IO) { onDeleteSelected(selected) }
        // onDeleteConfirmed is read at call time, so the screen must set it before calling delete;
        // a null value is passed on unchanged.
        dialogEvent.postValue(Event(DeleteFavouriteConfirmationEvent(onDeleteConfirmed)))
    }

    /** The name typed on the screen; a custom favourite is saved under it. */
    val typedName = MutableLiveData<String>()

    /** Saves the favourite being edited (a custom one renamed to [typedName]); does nothing before one is set. */
    fun saveFavourite() {
        val selected = favourite ?: return
        // Example: for a CUSTOM favourite with "  Gym " typed, the favourite is saved as "Gym". A
        // blank or null entry, or any HOME or WORK favourite, keeps its existing name.
        val name = typedName.value?.trim()?.takeIf { it.isNotEmpty() && selected.type == DomainFavouriteType.CUSTOM }
        viewModelScope.launch(Dispatchers.IO) { saveChanges(if (name == null) selected else selected.copy(name = name)) }
    }

    /**
     * Refreshing only records that the edit screen was viewed; it reloads no data.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { favouriteLocationUseCase.dispatch(FavouriteEditViewedEvent) }
    }

    /**
     * A null favourite falls to the address event, as does any type other than HOME or WORK.
     */
    suspend fun onDeleteSelected(selectedFavourite: DomainFavourite?) {
        favouriteLocationUseCase.dispatch(
            when (selectedFavourite?.type) {
                DomainFavouriteType.HOME -> FavouriteHomeDeleteSelectedEvent
                DomainFavouriteType.WORK -> FavouriteWorkDeleteSelectedEvent
                else -> FavouriteAddressDeleteSelectedEvent
            },
        )
    }

    /**
     * Runs on the IO dispatcher when called from saveFavourite. The loader is posted first, before
     * both the tracking event and the save.
     */
    suspend fun saveChanges(selectedFavourite: DomainFavourite) {
        loadingState.postValue(Event(SaveFavouriteLoader))
        favouriteLocationUseCase.dispatch(
            when (selectedFavourite.type) {
                DomainFavouriteType.HOME -> FavouriteEditHomeSaveSelectedEvent
                DomainFavouriteType.WORK -> FavouriteEditWorkSaveSelectedEvent
                else -> FavouriteEditAddressSaveSelectedEvent
            },
        )
        val result = saveFavouriteUseCase.execute(selectedFavourite)
        when (result) {
            is ActionResult.Success -> {
                completionResult.postValue(Event(SaveSuccess))
                onSaved()
            }
            is ActionResult.Failure -> {
                // On failure, the save-failed flag is set, the loading state returns to Loaded and
                // a failure dialog is posted. onSaved is not called.
                isSaveFailed.postValue(true)
                setLoadingState(LoadState.Loaded)
                dialogEvent.postValue(Event(FavouriteSaveFailureEvent))
            }
        }
    }
}
