package pairing.finalization

class FetchAddressCoroutine(
    private val viewModel: PairingFinalizationViewModelImpl,
) {
    /**
     * Delegates entirely to the view model's fetchFareOffer and keeps no state of its own.
     */
    suspend fun run() {
        viewModel.fetchFareOffer()
    }
}
