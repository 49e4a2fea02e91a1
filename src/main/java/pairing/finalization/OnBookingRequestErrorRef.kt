/*
 * A no-argument callback that resets the view model's state and then launches booking cancellation
 * on the IO dispatcher.
 */
package pairing.finalization

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBookingRequestErrorRef(
    private val viewModel: PairingFinalizationViewModelImpl,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetState()
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onCancelBooking() }
    }
}
