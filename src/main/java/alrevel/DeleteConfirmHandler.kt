/*
 * Carries out the confirmed deletion of the favourite shown by the edit screen. It reads the
 * favourite from the fragment's favouriteState, not from the view model, and does nothing when
 * that value is null. On the IO dispatcher it posts a loading state and a type-specific tracking
 * event, then runs the delete use case. The result chooses between the success path and an error
 * dialog.
 */
package alrevel

import analytics.events.FavouriteAddressDeleteConfirmSelectedEvent
import analytics.events.FavouriteHomeDeleteConfirmSelectedEvent
import analytics.events.FavouriteWorkDeleteConfirmSelectedEvent
import androidx.lifecycle.viewModelScope
import app.di3.DeleteFavouriteLoadingState
import app.di3.EmptyLoadingState
import app.di3.FavouriteRemoveErrorState
import app.ui.LoadState
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.favourites.presentation.alrevel.AlreVelFragment
import app.event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.ActionResult

class DeleteConfirmHandler(private val fragment: AlreVelFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val favourite = fragment.favouriteState.favourite.value
        if (favourite != null) {
            // This loading state is set on the calling thread, before the coroutine starts.
            viewModel.setLoadingState(2)
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadingState.postValue(Event(DeleteFavouriteLoadingState))
                viewModel.favouriteLocationUseCase.dispatch(
                    when (favourite.type) {
                        DomainFavouriteType.HOME -> FavouriteHomeDeleteConfirmSelectedEvent
                        DomainFavouriteType.WORK -> FavouriteWorkDeleteConfirmSelectedEvent
                        else -> FavouriteAddressDeleteConfirmSelectedEvent
                    },
                )
                when (viewModel.deleteFavouriteUseCase.execute(favourite)) {
                    is ActionResult.Success -> {
                        viewModel.completionResult.postValue(Event(DeleteSuccess))
                        // DeleteSuccess is posted before onDeleted runs, and both happen on the IO
                        // coroutine.
                        viewModel.onDeleted()
                    }
                    is ActionResult.Failure -> {
                        viewModel.setLoadingState(LoadState.Loaded)
                        viewModel.dialogEvent.postValue(Event(FavouriteRemoveErrorState))
                    }
                }
            }.invokeOnCompletion { viewModel.loadingState.postValue(Event(EmptyLoadingState)) }
        }
    }
}
