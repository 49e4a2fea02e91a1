/*
 * When invoked, suspends while the view model refreshes payment information.
 */
package delivery3

class PaymentSelectedCoroutine
(
    private val viewModel: DeliveryOrderViewModelImpl
) {

    suspend operator fun invoke() {
        viewModel.updatePaymentInfo()
    }
}
