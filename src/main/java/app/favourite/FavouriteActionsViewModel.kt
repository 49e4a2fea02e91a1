/*
 * Backs a bottom sheet offering edit and delete actions for whichever favourite is held in
 * selectedFavourite. Each action first logs an analytics event chosen by the favourite's type,
 * then acts. Edit hands navigation params to the caller and closes the sheet. Delete posts a
 * confirmation dialog; its positive action posts a loading state, deletes on the IO dispatcher,
 * and on completion clears loading, emits a dismiss event and closes the sheet. The dialog,
 * loading and error LiveData it posts to come from ActionSheetViewModel.
 */
package app.favourite

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.app.Application
import androidx.lifecycle.MutableLiveData
import dispatch.DispatcherRunner
import analytics.events.FavouriteAddressDeleteConfirmSelectedEvent
import analytics.events.FavouriteAddressDeleteSelectedEvent
import analytics.events.FavouriteAddressEditSelectedEvent
import analytics.events.FavouriteHomeDeleteConfirmSelectedEvent
import analytics.events.FavouriteHomeDeleteSelectedEvent
import analytics.events.FavouriteHomeEditSelectedEvent
import analytics.events.FavouriteWorkDeleteConfirmSelectedEvent
import analytics.events.FavouriteWorkDeleteSelectedEvent
import analytics.events.FavouriteWorkEditSelectedEvent
import app.event.Event
import app.di3.DeleteFavouriteConfirmationEvent as DeleteFavouriteConfirmationState
import app.di3.DeleteFavouriteLoadingState
import app.di3.EmptyLoadingState
import app.di3.GenericDialogErrorEvent
import app.favourites.FavouriteRepository
import icon.IconModel
import app.navigation.NavigationParams
import result.ActionResult
import app.sheet.ActionSheetViewModel
import app.ui.dispatch
import app.ui.getAppString
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.Dispatchers
import ui.model.ActionModel
import ui.model.FavouriteActionModel
import ui.model.FavouriteActionType

class FavouriteActionsViewModel(
    app: Application,
    private val dismissSheet: () -> Unit,
    private val onEditRequested: (NavigationParams.AlreVel) -> Unit,
    private val favouriteRepository: FavouriteRepository,
    private val analyticsActor: DispatcherRunner
) : ActionSheetViewModel(app, dismissSheet) {

    /**
     * Emitted once a delete attempt completes, so observers can react beyond the sheet itself
     * closing.
     */
    val dismissEvents = MutableLiveData<Event<DismissEvent>>()

    /**
     * Must be set before an action is clicked; while it is null, clicks log nothing and neither
     * navigate nor delete.
     */
    var selectedFavourite: DomainFavourite? = null

    private val editAction = FavouriteActionModel(
        text = getAppString(R.string.edit_label),
        icon = IconModel(R.drawable.ic_edit),
        onClick = {
            when (selectedFavourite?.type) {
                // A null favourite or any type not listed falls through to the empty else branch,
                // so no event is sent.
                DomainFavouriteType.HOME -> dispatch(analyticsActor, FavouriteHomeEditSelectedEvent)
                DomainFavouriteType.WORK -> dispatch(analyticsActor, FavouriteWorkEditSelectedEvent)
                DomainFavouriteType.CUSTOM -> dispatch(analyticsActor, FavouriteAddressEditSelectedEvent)
                else -> {}
            }
            selectedFavourite?.also {
                // The sheet closes only after the edit request has been handed to the callback.
                onEditRequested(NavigationParams.AlreVel(it))
                dismissSheet()
            }
        },
        type = FavouriteActionType.EDIT,
    )

    private val deleteAction = FavouriteActionModel(
        text = getAppString(R.string.delete_label),
        icon = IconModel(R.drawable.ic_trash),
        onClick = {
            when (selectedFavourite?.type) {
                DomainFavouriteType.HOME -> dispatch(analyticsActor, FavouriteHomeDeleteSelectedEvent)
                DomainFavouriteType.WORK -> dispatch(analyticsActor, FavouriteWorkDeleteSelectedEvent)
                DomainFavouriteType.CUSTOM -> dispatch(analyticsActor, FavouriteAddressDeleteSelectedEvent)
                else -> {}
            }
            dialogEvent.postValue(Event(DeleteFavouriteConfirmationState(
                positiveAction = {
                    when (selectedFavourite?.type) {
                        // selectedFavourite is read again when the user confirms, not when delete
                        // was clicked, so the confirm event and the deleted entity follow its
                        // value at that moment.
                        DomainFavouriteType.HOME -> dispatch(analyticsActor, FavouriteHomeDeleteConfirmSelectedEvent)
                        DomainFavouriteType.WORK -> dispatch(analyticsActor, FavouriteWorkDeleteConfirmSelectedEvent)
                        DomainFavouriteType.CUSTOM -> dispatch(analyticsActor, FavouriteAddressDeleteConfirmSelectedEvent)
                        else -> {}
                    }
                    selectedFavourite?.also { entity ->
                        loadingState.postValue(Event(DeleteFavouriteLoadingState))
                        // The repository delete runs off the main thread, which is why every
                        // LiveData update in this block uses postValue.
                        viewModelScope.launch(Dispatchers.IO) {
                            val result = favouriteRepository.deleteFavourite(entity)
                            // Only a Failure result posts the generic error dialog; a Success
                            // posts nothing.
                            if (result !is ActionResult.Success) {
                                if (result is ActionResult.Failure) errorEvent.postValue(Event(GenericDialogErrorEvent()))
                            }
                        }.invokeOnCompletion {
                            // Runs once the deletion has finished, whatever its result
                            loadingState.postValue(Event(EmptyLoadingState))
                            // invokeOnCompletion also fires when the job is cancelled, so loading
                            // is cleared and the sheet dismissed even if the scope is cleared
                            // mid-delete.
                            dismissEvents.postValue(Event(DismissEvent))
                            dismissSheet()
                        }
                    }
                }
            )))
        },
        type = FavouriteActionType.DELETE,
    )

    /**
     * Returns the two prebuilt actions, edit before delete; the same instances are returned on
     * every call.
     */
    override fun actions(): List<ActionModel> = listOf(
            editAction,
            deleteAction
    )


}
