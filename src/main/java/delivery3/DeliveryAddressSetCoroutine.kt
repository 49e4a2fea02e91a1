package delivery3

class DeliveryAddressSetCoroutine
(
    private val viewModel: DeliveryOrderViewModelImpl
) {
    suspend operator fun invoke() {
        // Runs updateAddress before fetchFare, the same order as pickup handling.
        viewModel.updateAddress()
        viewModel.fetchFare()
    }
}
