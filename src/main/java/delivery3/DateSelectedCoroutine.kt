/*
 * When invoked, suspends while the view model recalculates the fare.
 */
package delivery3

class DateSelectedCoroutine
(
    private val viewModel: DeliveryOrderViewModelImpl
) {

    suspend operator fun invoke() {
        viewModel.updateFare()
    }
}
