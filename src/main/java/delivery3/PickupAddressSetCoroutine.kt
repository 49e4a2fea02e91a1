/*
 * Updates the address and then the fare, sequentially, in one suspend call.
 */
package delivery3

class PickupAddressSetCoroutine
(
    private val viewModel: DeliveryOrderViewModelImpl
) {

    suspend operator fun invoke() {
        viewModel.updateAddress()
        viewModel.updateFare()
    }
}
