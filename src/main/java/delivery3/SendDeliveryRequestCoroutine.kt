package delivery3

/**
 * When invoked, suspends while the view model submits the delivery.
 */
class SendDeliveryRequestCoroutine
(
    private val viewModel: DeliveryOrderViewModelImpl
) {

    suspend operator fun invoke() {
        viewModel.submitDelivery()
    }
}
