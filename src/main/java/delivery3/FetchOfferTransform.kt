/*
 * Starts an offer fetch and turns the repository's three possible results into UI effects. The
 * outer invoke sets the loading state, launches the collector on the view model's scope with the
 * IO dispatcher and returns the resulting Job, so the caller can cancel or join it. The collector
 * calls fetchOffer once and either loads the form and marks it loaded, or posts one of two dialog
 * events for the screen to show.
 */
package delivery3

import androidx.lifecycle.viewModelScope
import app.di3.DeliveryUnavailableEvent
import app.di3.NoCoverageNativeError
import analytics.events.CoverageNativeErrorViewedDeliveryFormEvent
import app.ui.LoadState
import app.ui.dispatch
import com.belronex.core.domain.model.address.DomainAddress
import app.event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import result.Result

class FetchOfferTransform
(
    private val viewModel: DeliveryOrderViewModelImpl
) {

    suspend operator fun invoke(
        pickupAddress: DomainAddress,
        destinationAddress: DomainAddress
    ): Job {
        viewModel.setLoadingState(2)
        // The launched job is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        return viewModel.viewModelScope.launch(Dispatchers.IO) {
            FetchOfferCollector(viewModel)(this)
        }
    }

    class FetchOfferCollector(
        private val viewModel: DeliveryOrderViewModelImpl
    ) {

        suspend operator fun invoke(coroutineScope: CoroutineScope) {
            when (val result = viewModel.deliveryRepository.fetchOffer()) {
                is Result.Success -> {
                    viewModel.loadForm(true)
                    viewModel.setLoadingState(LoadState.Loaded)
                }
                is Result.Error -> {
                    // postValue is needed because this runs on an IO thread; both callbacks of the
                    // unavailable dialog route to onErrorDismissed.
                    viewModel.dialogEvent.postValue(
                        Event(DeliveryUnavailableEvent(
                            viewModel::onErrorDismissed, viewModel::onErrorDismissed
                        ))
                    )
                }
                // Idle posts a no-coverage dialog whose first callback dispatches its viewed
                // analytics event and whose second is null.
                Result.Idle -> {
                    viewModel.dialogEvent.postValue(Event(
                        NoCoverageNativeError(
                            {
                                viewModel.dispatch(viewModel.loader, CoverageNativeErrorViewedDeliveryFormEvent)
                            },
                            null
                        )
                    ))
                }
            }
        }

    }
}
