/*
 * Serves as a no-argument callback that starts the pickup fleets fetch off the main thread.
 */
package offer

import androidx.lifecycle.viewModelScope
import com.belronex.core.presentation.AddressFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Launches the PICKUP fleets fetch on the io dispatcher. */
class FetchFleetsLaunchAction(
    private val viewModel: BookingFormViewModel,
) : () -> Unit {
    override fun invoke() {
        // The job runs in viewModelScope, so clearing the view model cancels the fetch, and invoke
        // returns at once.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.fetchFleetsDispatcher.invoke(AddressFieldType.PICKUP, false)
        }
    }
}
