/*
 * Suspends while the view model's onConfirmAction callback runs.
 */
package address.ui

class SubmitAddressesContinuation(
    private val viewModel: AddressViewModel
) {
    suspend operator fun invoke() = viewModel.onConfirmAction()
}
