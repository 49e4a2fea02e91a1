/*
 * Callback that cancels the view model's pending jobs, passing true.
 */
package booking.presentation

internal class MapMoveStartedFunction(private val viewModel: BookingViewModel) : Function0<Unit> {
    override fun invoke() = viewModel.cancelPendingJobs(true)
}
