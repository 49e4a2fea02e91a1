package pickup

import analytics.events.PairPayIconSelectedEvent

/**
 * Logs the pairing chip selection, then delegates to [PickupViewModel.onBannerAction].
 */
internal class OnPairingChipSelectedCoroutine(private val viewModel: PickupViewModel) {
    suspend operator fun invoke() {
        // Dispatched first, so the event is logged even if the banner action throws.
        viewModel.analytics.dispatch(PairPayIconSelectedEvent)
        viewModel.onBannerAction()
    }
}
