package delivery3

class PaymentMethodSelectedRef
(
    private val viewModel: DeliveryOrderViewModelImpl
) : () -> Unit {

    override operator fun invoke() {
        // Clears the chosen payment method, then opens the payment method picker.
        viewModel.paymentMethod = null
        viewModel.onSelectPaymentMethod()
    }
}
