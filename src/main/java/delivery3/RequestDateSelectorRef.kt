package delivery3

/**
 * When invoked, suspends while the view model runs onClose.
 */
class RequestDateSelectorRef
(
    private val viewModel: DeliveryOrderViewModelImpl
) {

    suspend operator fun invoke() {
        viewModel.onClose()
    }
}
