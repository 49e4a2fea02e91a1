package booking.presentation

import app.event.Event

internal class RouteJobCompletionHandler(private val viewModel: BookingViewModel) : Function1<Throwable?, Unit> {
    /**
     * Runs on every completion, including success and cancellation; e is not inspected.
     */
    override fun invoke(e: Throwable?) {
        viewModel.snackbarEvent.postValue(Event(FetchFailedEvent))
        viewModel.isAddressLoading.postValue(false)
        viewModel.etaMinutes.postValue(viewModel.pendingEtaMinutes)
    }
}
