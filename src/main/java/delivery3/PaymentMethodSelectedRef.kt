package delivery3

class PaymentMethodSelectedRef
(
    private val viewModel: DeliveryOrderViewModelImpl
) : () -> Unit {

    override operator fun invoke() {
        // Clears the chosen payment method, then reopens the schedule flow.
        viewModel.paymentMethod = null
        viewModel.onScheduleClick()
    }
}
