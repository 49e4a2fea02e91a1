/*
 * Suspends while the view model saves and notifies through saveAndNotifyInner.
 */
package address.ui

class SuggestionDetailsContinuation(
    private val viewModel: AddressViewModel
) {
    suspend operator fun invoke() = viewModel.saveAndNotifyInner()
}
