package delivery3

class DeliveryAddressSetCoroutine
(
    private val viewModel: DeliveryOrderViewModelImpl
) {
    suspend operator fun invoke() {
        // Runs updateAddress before updateFare, the same order as pickup handling.
        viewModel.updateAddress()
        viewModel.updateFare()
    }
}
