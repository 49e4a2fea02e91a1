package offer

import app.result.Result
import booking.DomainBookingOffer
import analytics.events.FareViewedEvent
import app.ui.dispatch

/**
 * Fetches the fare for [request], stores it on the matching entry, refreshes the state and
 * sends the fare analytics event.
 */
class FetchFareJobCoroutine(
    private val viewModel: BookingFormViewModel,
    private val request: DomainBookingOffer,
) {
    suspend operator fun invoke() {
        val result = viewModel.fareUseCase.invoke(request)
        // Errors are ignored silently.
        if (result is Result.Success) {
            // With no entry for request the fare is dropped, but refresh and event still run.
            viewModel.fareByRequest[request]?.domainFare = result.value
            viewModel.onFareLoaded()
            viewModel.dispatch(viewModel.analytics, FareViewedEvent)
        }
    }
}
