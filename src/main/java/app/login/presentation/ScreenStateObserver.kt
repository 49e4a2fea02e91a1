package app.login.presentation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import ui.model.PrimaryButtonModel

/**
 * Rebuilds a login button's model when one of its sources changes: [source] 0 and 1 are the
 * personal button's enabled and loading flags, 2 and 3 the business button's.
 */
class ScreenStateObserver(
    private val state: MediatorLiveData<PrimaryButtonModel>,
    private val viewModel: LoginViewModel,
    private val source: Int,
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        state.value = when (source) {
            0, 1 -> viewModel.buildPersonalState()
            else -> viewModel.buildBusinessState()
        }
    }
}
