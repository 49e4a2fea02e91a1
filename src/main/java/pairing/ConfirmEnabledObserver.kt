package pairing

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Recomputes whether the search can be started when the filter text (source 0) or the loading
 * state (source 1) changes: only with a valid filter and while no search runs.
 */
internal class ConfirmEnabledObserver(
    private val target: MediatorLiveData<Boolean>,
    private val viewModel: PairingInfoSelectionViewModel,
    private val source: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val filter = if (source == 0) value as String? else viewModel.filterText.value
        val isLoading = if (source == 1) value as Boolean? else viewModel.isLoading.value
        target.value = viewModel.resources.isValid(filter) && isLoading != true
    }
}
