/*
 * Callback that hands the dismissal of an error to onErrorDismissed.
 */
package delivery3

class ErrorDismissedAltRef
(
    private val viewModel: DeliveryOrderViewModelImpl
) : () -> Unit {

    override operator fun invoke() {
        viewModel.onErrorDismissed()
    }
}
