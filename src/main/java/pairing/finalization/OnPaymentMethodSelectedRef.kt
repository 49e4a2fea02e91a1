/*
 * Clears the view model's loadPaymentMethod before invoking its onContinue callback.
 */
package pairing.finalization

class OnPaymentMethodSelectedRef(
    private val viewModel: PairingFinalizationViewModelImpl,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadPaymentMethod = null
        viewModel.onContinue.invoke()
    }
}
