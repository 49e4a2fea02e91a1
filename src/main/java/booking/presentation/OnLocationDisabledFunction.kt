/*
 * Callback that runs the location-disabled handler on the IO dispatcher within viewModelScope,
 * returning without waiting.
 */
package booking.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OnLocationDisabledFunction(private val viewModel: BookingViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onLocationDisabledCoroutine() }
    }
}
