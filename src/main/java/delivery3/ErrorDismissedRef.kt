/*
 * Callback that routes error dismissal to the view model's onErrorDismissed.
 */
package delivery3

class ErrorDismissedRef
(
    private val viewModel: DeliveryOrderViewModelImpl
) : () -> Unit {

    override operator fun invoke() {
        viewModel.onErrorDismissed()
    }
}
