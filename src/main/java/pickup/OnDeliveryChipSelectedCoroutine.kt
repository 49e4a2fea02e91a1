package pickup

import analytics.events.DeliveryBannerSelectedEvent

/**
 * Logs the delivery chip selection, then runs the view model's chip action.
 */
internal class OnDeliveryChipSelectedCoroutine(private val viewModel: PickupViewModel) {
    suspend operator fun invoke() {
        // Dispatched before the chip action, so the event is logged even if that action throws.
        viewModel.analytics.dispatch(DeliveryBannerSelectedEvent)
        viewModel.onPairingChipTapped()
    }
}
