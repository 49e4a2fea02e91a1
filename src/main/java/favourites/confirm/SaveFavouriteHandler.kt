/*
 * Runs one save request for the confirm view model. It disables saving and shows a loader, then on
 * an IO coroutine dispatches the analytics event for the type and calls the save use case with the
 * address, type and current display name. Success posts saveSuccessEvent and calls onSaveSuccess,
 * while a reached limit or an error re-enables saving and raises a dialog or banner. The loader
 * event is cleared when the coroutine completes.
 */
package favourites.confirm

import analytics.AnalyticsEvent
import analytics.events.FavouriteAddWorkSaveSelectedEvent
import analytics.events.FavouriteAddressSaveSelectedEvent
import analytics.events.FavouriteHomeSaveSelectedEvent
import analytics.events.FavouriteLimitDialogViewedEvent
import androidx.lifecycle.viewModelScope
import app.di3.EmptyLoadingState
import app.di3.FavouriteAddErrorState
import app.di3.FavouriteLimitEvent
import app.di3.SaveFavouriteLoader
import app.ui.LoadState
import app.ui.dispatch
import app.event.Event
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.core.domain.model.favourites.DomainFavouriteType.CUSTOM
import com.belronex.core.domain.model.favourites.DomainFavouriteType.HOME
import com.belronex.core.domain.model.favourites.DomainFavouriteType.WORK
import favourites.result.SaveResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveFavouriteHandler(private val viewModel: ConfirmFavouriteViewModel) : (DomainFavouriteType, DomainAddress) ->  Any?  {
    override fun invoke(type: DomainFavouriteType, address: DomainAddress): Any? {
        viewModel.setLoadingState(2)
        viewModel.loadingState.postValue(Event(SaveFavouriteLoader))
        // Disabling save blocks further save taps once the fragment's observer applies it; only
        // the limit and error branches turn it back on.
        viewModel.saveEnabled.postValue(false)

        // Returns the launched Job typed as Any?; saveFavourite discards it.
        return viewModel.viewModelScope.launch(Dispatchers.IO) {
            val analyticEvent: AnalyticsEvent = when (type) {
                HOME -> FavouriteHomeSaveSelectedEvent
                WORK -> FavouriteAddWorkSaveSelectedEvent
                CUSTOM -> FavouriteAddressSaveSelectedEvent
            }
            viewModel.configRepository.dispatch(analyticEvent)

            // displayName.value is read on the IO thread, may be null, and is passed to the use
            // case unchanged.
            when (viewModel.saveFavouriteUseCase.execute(address, type, viewModel.displayName.value)) {
                is SaveResult.Success -> {
                    viewModel.saveSuccessEvent.postValue(Event(SaveSuccess))
                    // On success saveEnabled stays false, and the loading state is not reset here.
                    viewModel.onSaveSuccess()
                }
                is SaveResult.LimitReached -> {
                    viewModel.saveEnabled.postValue(true)
                    viewModel.setLoadingState(LoadState.Loaded)
                    // The dialog event carries a callback that dispatches the limit-dialog
                    // analytics event when the dialog is shown.
                    viewModel.dialogEvent.postValue(Event(
                        FavouriteLimitEvent(
                            onShownCallback2 = { viewModel.dispatch(viewModel.configRepository, FavouriteLimitDialogViewedEvent) }
                        )
                    ))
                }
                is SaveResult.Error -> {
                    viewModel.saveEnabled.postValue(true)
                    viewModel.setLoadingState(LoadState.Loaded)
                    viewModel.bannerEvent.postValue(Event(FavouriteAddErrorState))
                }
            }
        }.invokeOnCompletion {
            // Runs whether the coroutine finished normally, failed or was cancelled, so the save
            // loader event is replaced in every outcome.
            viewModel.loadingState.postValue(Event(EmptyLoadingState))
        }
    }
}
