package offer

/** Primary data load: fleets, then a state refresh, then the current offer id if the offer has none. */
class FetchPrimaryDataCoroutine(
    private val viewModel: BookingFormViewModel,
) {
    suspend operator fun invoke() {
        viewModel.fetchFleets()
        viewModel.refreshState()
        // Also runs when bookingOffer itself is null, not just its fare.
        if (viewModel.bookingOffer?.fare == null) viewModel.fetchCurrentOfferId()
    }
}
