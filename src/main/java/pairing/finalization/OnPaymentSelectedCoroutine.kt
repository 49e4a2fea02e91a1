package pairing.finalization

class OnPaymentSelectedCoroutine(
    private val viewModel: PairingFinalizationViewModelImpl,
) {
    suspend fun run() {
        // Only delegates to fetchPaymentMethod, and no result is handled here.
        viewModel.fetchPaymentMethod()
    }
}
